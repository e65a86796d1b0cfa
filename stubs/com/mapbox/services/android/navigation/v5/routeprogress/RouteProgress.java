/*
 * Stand-in for com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress (Mapbox
 * Navigation SDK, not served): how much of the route is left, as MapboxNavigation works it out.
 */
package com.mapbox.services.android.navigation.v5.routeprogress;

import com.mapbox.api.directions.v5.models.DirectionsRoute;

public class RouteProgress {

    private final DirectionsRoute directionsRoute;
    private final double distanceRemaining;
    private final double durationRemaining;

    public RouteProgress(DirectionsRoute directionsRoute, double distanceRemaining, double durationRemaining) {
        this.directionsRoute = directionsRoute;
        this.distanceRemaining = distanceRemaining;
        this.durationRemaining = durationRemaining;
    }

    public DirectionsRoute directionsRoute() {
        return directionsRoute;
    }

    /** Metres. */
    public double distanceRemaining() {
        return distanceRemaining;
    }

    /** Seconds. */
    public double durationRemaining() {
        return durationRemaining;
    }
}
