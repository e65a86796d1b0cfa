/*
 * Stand-in for com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress (Mapbox
 * Navigation SDK, not served): how much of the route is left, as MapboxNavigation works it out.
 */
package com.mapbox.services.android.navigation.v5.routeprogress;

public class RouteProgress {

    private final double distanceRemaining;
    private final double durationRemaining;

    /**
     * This constructor is public, while the SDK's RouteProgress is made only through its builder.
     */
    public RouteProgress(double distanceRemaining, double durationRemaining) {
        this.distanceRemaining = distanceRemaining;
        this.durationRemaining = durationRemaining;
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
