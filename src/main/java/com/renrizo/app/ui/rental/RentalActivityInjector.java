/*
 * Sets the map controller and view-model factory fields of a RentalActivity by direct assignment.
 */
package com.renrizo.app.ui.rental;

import com.renrizo.app.ui.rental.map.RentalMapController;

public final class RentalActivityInjector {

    /**
     * The controller is stored in the activity's annotationsManager field.
     */
    public static void injectPresenter(RentalActivity activity, RentalMapController controller) {
        activity.annotationsManager = controller;
    }

    public static void injectViewModel(RentalActivity activity, RentalViewModelFactory factory) {
        activity.viewModelFactory = factory;
    }
}
