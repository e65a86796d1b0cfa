/*
 * Stand-in for com.mapbox.services.android.navigation.v5.routeprogress.ProgressChangeListener
 * (Mapbox Navigation SDK, not served): hears the progress along the route at each location.
 */
package com.mapbox.services.android.navigation.v5.routeprogress;

import android.location.Location;

public interface ProgressChangeListener {

    void onProgressChange(Location location, RouteProgress routeProgress);
}
