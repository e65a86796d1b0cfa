/*
 * Stand-in for com.mapbox.services.android.navigation.v5.offroute.OffRouteListener (Mapbox
 * Navigation SDK, not served): hears when a location lies too far from the route.
 */
package com.mapbox.services.android.navigation.v5.offroute;

import android.location.Location;

public interface OffRouteListener {

    void userOffRoute(Location location);
}
