/*
 * Declares a route source: location updates come in with a cached earlier Location, and the
 * listener set through setListener receives a Mapbox DirectionsRoute.
 */
package com.renrizo.app.ui.mainmap.map;

import android.location.Location;

import com.mapbox.api.directions.v5.models.DirectionsRoute;

public interface NavigationManager {
    void setListener(NavigationListener listener);

    void onLocationChanged(Location location, Location cachedLocation);

    interface NavigationListener {
        void onResult(DirectionsRoute result);
    }
}
