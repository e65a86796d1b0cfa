/*
 * Stand-in for com.mapbox.mapboxsdk.geometry.LatLngBounds (Mapbox Maps SDK 9): the box around a set
 * of points, built with its Builder.
 */
package com.mapbox.mapboxsdk.geometry;

import java.util.ArrayList;
import java.util.List;

public class LatLngBounds {

    private final double latNorth;
    private final double lonEast;
    private final double latSouth;
    private final double lonWest;

    LatLngBounds(double latNorth, double lonEast, double latSouth, double lonWest) {
        this.latNorth = latNorth;
        this.lonEast = lonEast;
        this.latSouth = latSouth;
        this.lonWest = lonWest;
    }

    public double getLatNorth() {
        return latNorth;
    }

    public double getLatSouth() {
        return latSouth;
    }

    public double getLonEast() {
        return lonEast;
    }

    public double getLonWest() {
        return lonWest;
    }

    public boolean contains(LatLng latLng) {
        double lat = latLng.getLatitude();
        double lng = latLng.getLongitude();
        return lat <= latNorth && lat >= latSouth && lng <= lonEast && lng >= lonWest;
    }

    /**
     * Only includes(List) here; the SDK's Builder also takes single points through include.
     */
    public static final class Builder {

        private final List<LatLng> latLngs = new ArrayList<>();

        public Builder includes(List<LatLng> latLngs) {
            this.latLngs.addAll(latLngs);
            return this;
        }

        /** As in the SDK, a box needs at least two points. */
        public LatLngBounds build() {
            if (latLngs.size() < 2) {
                throw new IllegalStateException("Cannot create a LatLngBounds from " + latLngs.size() + " items");
            }
            double north = -90;
            double south = 90;
            double east = -180;
            double west = 180;
            for (LatLng latLng : latLngs) {
                north = Math.max(north, latLng.getLatitude());
                south = Math.min(south, latLng.getLatitude());
                east = Math.max(east, latLng.getLongitude());
                west = Math.min(west, latLng.getLongitude());
            }
            return new LatLngBounds(north, east, south, west);
        }
    }
}
