package com.renrizo.app.ui.splash;

import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.uicore.base.BaseView;

/**
 * Calls SplashPresenter makes on the splash screen: routing to main, bookings or ride, and showing
 * error messages.
 */
public interface SplashView extends BaseView {
    void goToMain();

    void showPlayServicesError();

    void onPlayServicesReady();

    void openBookings(CurrentRentals currentRentals);

    void showErrorNotification();

    void openRide(CurrentRentals currentRentals);
}
