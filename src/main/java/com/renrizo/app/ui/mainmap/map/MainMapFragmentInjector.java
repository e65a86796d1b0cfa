/*
 * Sets the main map fragment's dependencies by writing each one straight into a fragment field,
 * one static method per field, so those fields must be reachable from this package. The field
 * written is what counts, not the parameter name; for example, injectLocationTracker fills
 * distanceFormatter. No argument is checked, so a null is stored as given.
 */
package com.renrizo.app.ui.mainmap.map;

import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.search2.SearchService;
import com.renrizo.app.ui.map.annotations.MapAnnotationsFacade;
import com.renrizo.app.ride.DistanceFormatter;

public final class MainMapFragmentInjector {
    public static void injectHelper(MainMapFragment instance, MapAnnotationsFacade helper) {
        instance.annotationsFacade = helper;
    }

    public static void injectLocationTracker(MainMapFragment instance, DistanceFormatter locationTracker) {
        instance.distanceFormatter = locationTracker;
    }

    public static void injectPresenter(MainMapFragment instance, MainMapPresenterImpl presenter) {
        instance.presenter = presenter;
    }

    public static void injectPreferences(MainMapFragment instance, SessionManager preferences) {
        instance.sessionManager = preferences;
    }

    public static void injectMapDelegate(MainMapFragment instance, SearchService mapDelegate) {
        instance.searchService = mapDelegate;
    }
}
