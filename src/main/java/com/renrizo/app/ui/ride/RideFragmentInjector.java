/*
 * Assigns dependencies straight into a RideFragment's fields. Each static method sets exactly one
 * field, so the fragment has them only after the matching call.
 */
package com.renrizo.app.ui.ride;

import com.renrizo.app.ride.DistanceFormatter;
import com.renrizo.app.ui.ride.annotations.RideAnnotations;

public final class RideFragmentInjector {

    public static void injectNavigator(RideFragment receiver, RideAnnotations navigator) {
        receiver.annotationsManager = navigator;
    }

    public static void injectResourceHelper(RideFragment receiver, DistanceFormatter resourceHelper) {
        receiver.distanceFormatter = resourceHelper;
    }

    public static void injectViewModelFactory(RideFragment receiver, RideViewModelFactory viewModelFactory) {
        receiver.viewModelFactory = viewModelFactory;
    }
}
