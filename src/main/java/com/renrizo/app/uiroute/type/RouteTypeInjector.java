/*
 * Sets the route type screen's package-visible presenter field from outside the activity.
 */
package com.renrizo.app.uiroute.type;

public final class RouteTypeInjector {
    public static void injectPresenter(SetRouteTypeActivity activity, RouteTypePresenter presenter) {
        activity.presenter = presenter;
    }
}
