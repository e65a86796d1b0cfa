/*
 * Immutable value holder for a route's duration in minutes, a distance string and an optional
 * line-string geometry, with value-based equality, hashing and a readable string form. Only the
 * distance is null-checked, so the line string may be null.
 */
package com.renrizo.app.ui.details;

import com.mapbox.geojson.LineString;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RouteDetails {
    private final int durationMinutes;

    private final String distance;

    private final LineString lineString;

    public RouteDetails(int durationMinutes, String distance, LineString lineString) {
        Intrinsics.checkNotNullParameter(distance, "distance");
        this.durationMinutes = durationMinutes;
        this.distance = distance;
        this.lineString = lineString;
    }

    public final String getDistance() {
        return this.distance;
    }

    public final int getDurationMinutes() {
        return this.durationMinutes;
    }

    public final LineString getLineString() {
        return this.lineString;
    }

    // Default-arguments constructor: bit 4 of the mask leaves the line string out
    public RouteDetails(int durationMinutes, String distance, LineString lineString, int defaultsMask, DefaultConstructorMarker marker) {
        // The five-argument form is the one Kotlin callers reach when they omit the geometry. With
        // a mask of 4, the line string becomes null whatever value is passed.
        this(durationMinutes, distance, (defaultsMask & 4) != 0 ? null : lineString);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RouteDetails)) {
            return false;
        }
        RouteDetails other = (RouteDetails) o;
        // Intrinsics.areEqual is null-safe, so two instances that both have no line string still
        // compare equal when the duration and distance match.
        return this.durationMinutes == other.durationMinutes
                && Intrinsics.areEqual(this.distance, other.distance)
                && Intrinsics.areEqual(this.lineString, other.lineString);
    }

    @Override
    public int hashCode() {
        // The result is (duration*31 + distanceHash)*31 + lineHash, with a null line string adding
        // 0. For example, a duration of 2 gives 62 before the distance hash is added.
        int result = this.durationMinutes * 31;
        result = (result + (this.distance != null ? this.distance.hashCode() : 0)) * 31;
        return result + (this.lineString != null ? this.lineString.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "RouteDetails(durationMinutes=" + this.durationMinutes + ", distance=" + this.distance
                + ", lineString=" + this.lineString + ")";
    }
}
