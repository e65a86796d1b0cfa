/*
 * Presenter for the main view, exposing its two root screens: the map and rides.
 */
package com.renrizo.app.ui.main;

import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.uicore.base.Presenter;

public interface MainPresenter extends Presenter<MainView> {
    void showMainMap();
    void showRides(CurrentRentals rentals);
}
