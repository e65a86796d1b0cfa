/*
 * Decides where the app goes after the splash screen, once the Play Services check has reported. A
 * logged-in session loads the user and current rentals, saves the user and routes by rental mode
 * to main, bookings or an active ride. Without a session it logs out and goes to main as a guest.
 * A 401 or 403 logs out. Any other load error shows a notification and retries after a timer.
 * onViewStopped cancels the timer and load, and onViewStarted restarts navigation once ready.
 */
package com.renrizo.app.ui.splash;

import com.renrizo.app.ride.LocaleHolder;
import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.model.Language;
import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.o.j.user.User;
import com.renrizo.app.summary.SummaryProvider;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;

import io.reactivex.disposables.Disposable;

import kotlin.Pair;

import java.net.HttpURLConnection;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

public class SplashPresenter extends BasePresenter<SplashView> {
    private SessionManager session;
    private SummaryProvider repository;
    /**
     * Turns true on the first Play Services result whatever its value, and from then on each
     * onViewStarted runs navigateOnStart again.
     */
    private boolean isReady;
    private Disposable timerSubscription;
    private Disposable dataSubscription;

    public SplashPresenter(SummaryProvider repository, SessionManager session) {
        this.session = session;
        this.repository = repository;
    }

    private void navigateOnStart() {
        if (session.isLoggedIn())
            subscribeToData();
        else
            proceedAsGuest();
    }

    private void proceedAsGuest() {
        // A guest gets the device language code (for example "en") rather than a value from the
        // server.
        LocaleHolder.language = Locale.getDefault().getLanguage();
        session.logout();
        view.goToMain();
    }

    private void subscribeToData() {
        dataSubscription = repository.observeSummary()
                .subscribe(this::onDataLoaded, this::onDataError);
    }

    private void onTimerElapsed(Long aLong) throws Exception {
        navigateOnStart();
    }

    private void onDataLoaded(Pair<User, CurrentRentals> data) {
        User user = data.getFirst();
        CurrentRentals cs = data.getSecond();
        session.saveUser(user);
        // The user's locale passes through Language.fromCode, and only the resulting code is
        // stored.
        LocaleHolder.language = Language.fromCode(user.getLocale()).getCode();
        // The switch has no default, so a mode outside these three leaves the view where it is.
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
        if (throwable instanceof HttpException) {
            int code = ((HttpException) throwable).code();
            // For example a 401 or 403 logs out, while a 500 or a network failure falls through to
            // the retry timer.
            if (code == HttpURLConnection.HTTP_UNAUTHORIZED || code == HttpURLConnection.HTTP_FORBIDDEN) {
                logoutAndGoToMain();
                return;
            }
        }
        scheduleTimer();
    }

    private void scheduleTimer() {
        view.showErrorNotification();
        // After 4000 ms navigateOnStart runs again and checks the session afresh; each failure
        // schedules another timer, with no limit on retries.
        timerSubscription = io.reactivex.Single.timer(4000L, TimeUnit.MILLISECONDS)
                .subscribe(this::onTimerElapsed);
    }

    public void onViewStarted() {
        if (isReady)
            navigateOnStart();
    }

    public void onViewStopped() {
        // Disposing both here stops a pending retry or load from navigating while the view is
        // stopped.
        if (timerSubscription != null && !timerSubscription.isDisposed())
            timerSubscription.dispose();
        if (dataSubscription != null && !dataSubscription.isDisposed())
            dataSubscription.dispose();
    }

    public void onPlayServicesChecked(boolean playServicesAvailable) {
        isReady = true;
        if (playServicesAvailable) {
            view.onPlayServicesReady();
            navigateOnStart();
        } else
            view.showPlayServicesError();
    }
}
