/*
 * Static setters that write the activity's package-private @Inject fields, so injection code in
 * this package can supply the drawer, presenter and helper one at a time.
 */
package com.renrizo.app.uiroute.details;

import com.renrizo.app.ride.DateTimeHelper;

public final class RouteDetailsInjector {

    public static void injectMapPresenter(final RouteDetailsActivity activity, final RouteDrawer presenter) {
        activity.mapPresenter = presenter;
    }

    public static void injectTracker(final RouteDetailsActivity activity, final DateTimeHelper tracker) {
        activity.eventTracker = tracker;
    }

    public static void injectRoutePresenter(final RouteDetailsActivity activity, final RouteDetailsPresenter presenter) {
        activity.routePresenter = presenter;
    }
}
