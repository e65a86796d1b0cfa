package com.renrizo.app.ui.splash;

import com.renrizo.app.ride.LocaleHolder;
import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.model.Language;
import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.o.j.user.User;
import com.renrizo.app.summary.SummaryProvider;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;

import h.a.o.b;

import j.k_2;

import java.net.HttpURLConnection;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import m.j_2;

public class SplashPresenter extends BasePresenter<SplashView> implements Presenter {
    private SessionManager session;
    private SummaryProvider repository;
    private boolean isReady;
    private b timerSubscription;
    private b dataSubscription;

    public SplashPresenter(SummaryProvider repository, SessionManager session) {
        this.session = session;
        this.repository = repository;
    }

    /**
     * Logged-in users load their summary first. Everyone else goes straight to main as a guest.
     */
    private void navigateOnStart() {
        if (session.isLoggedIn())
            subscribeToData();
        else
            proceedAsGuest();
    }

    private void proceedAsGuest() {
        // With no user profile, the locale comes from the device's default language.
        LocaleHolder.currentLocale = Locale.getDefault().getLanguage();
        session.logout();
        view.goToMain();
    }

    private void subscribeToData() {
        dataSubscription = repository.getSummary()
                .f0(this::onDataLoaded, this::onDataError);
    }

    private void onTimerElapsed(Long aLong) throws Exception {
        navigateOnStart();
    }

    private void onDataLoaded(k_2<User, CurrentRentals> data) {
        User user = data.c();
        CurrentRentals cs = data.d();
        // The user is saved and the locale set before navigating, so the next screen sees both.
        session.saveUser(user);
        LocaleHolder.currentLocale = Language.fromCode(user.getLocaleCode()).getCode();
        // The rental mode decides the first screen: main, bookings, or the active ride.
        switch (cs.getMode()) {
            case MAIN:
                view.goToMain();
                break;
            case BOOKING:
                view.openBookings(cs);
                break;
            case RIDE:
                view.openRide(cs);
                break;
        }
    }

    private void logoutAndGoToMain() {
        session.logout();
        view.goToMain();
    }

    private void onDataError(Throwable throwable) {
        if (throwable instanceof j_2) {
            int code = ((j_2) throwable).a();
            // 401 and 403 mean the session was rejected, so retrying is pointless. The user is
            // logged out and continues as a guest.
            if (code == HttpURLConnection.HTTP_UNAUTHORIZED || code == HttpURLConnection.HTTP_FORBIDDEN) {
                logoutAndGoToMain();
                return;
            }
        }
        // Any other failure shows an error and retries after a delay, for as long as the failures
        // persist.
        scheduleTimer();
    }

    private void scheduleTimer() {
        view.showErrorNotification();
        // 4000 ms pass before the next attempt, which reruns the whole start flow.
        timerSubscription = h.a.k_2.h(4000L, TimeUnit.MILLISECONDS)
                .e(this::onTimerElapsed);
    }

    public void onViewStarted() {
        // The first onStart runs before the Play Services check, so isReady blocks navigation
        // until then. Later restarts redo navigation.
        if (isReady)
            navigateOnStart();
    }

    public void onViewStopped() {
        // The null checks cover a stop that happens before any timer or data request was made.
        if (timerSubscription != null && !timerSubscription.f())
            timerSubscription.e();
        if (dataSubscription != null && !dataSubscription.f())
            dataSubscription.e();
    }

    public void onPlayServicesChecked(boolean playServicesAvailable) {
        // isReady is set even when Play Services are unavailable, so later restarts still
        // navigate.
        isReady = true;
        if (playServicesAvailable) {
            view.onPlayServicesReady();
            navigateOnStart();
        } else
            view.showPlayServicesError();
    }
}
