/*
 * Closed set of targets the map can be told to show: a single point with an optional zoom
 * (Location) or a list of points (Area). The base class has only a private constructor, so these
 * two nested classes are its only subclasses and callers can branch between them with instanceof.
 * Both are value objects whose equals and hashCode use their fields.
 */
package com.renrizo.app.ui.map.model;

import com.mapbox.mapboxsdk.geometry.LatLng;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class MapOverlay {

    public static final class Location extends MapOverlay {

        private final LatLng location;
        /**
         * Nullable, unlike location: the constructor does not check it, and equals and hashCode
         * treat null as a value of its own that hashes to 0.
         */
        private final Double zoom;

        public Location(LatLng location, Double zoom) {
            super();

            Intrinsics.checkNotNullParameter(location, "location");

            this.location = location;
            this.zoom = zoom;
        }

        public final LatLng getLocation() {
            return this.location;
        }

        public final Double getZoom() {
            return this.zoom;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                return other instanceof Location &&
                    Intrinsics.areEqual(location, ((Location) other).location) &&
                    Intrinsics.areEqual(zoom, ((Location) other).zoom);
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: a location hash h with a null zoom gives h*31 + 0.
            return ((location != null ? location.hashCode() : 0) * 31) + (zoom != null ? zoom.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Location(location=" + this.location + ", zoom=" + this.zoom + ")";
        }
    }

    public static final class Area extends MapOverlay {

        private final List<LatLng> locations;

        public Area(List<? extends LatLng> locations) {
            super();

            Intrinsics.checkNotNullParameter(locations, "locations");

            // The cast only changes the static element type; the caller's list object is stored
            // uncopied, so later changes to it are visible through getLocations.
            this.locations = (List<LatLng>) locations;
        }

        public final List<LatLng> getLocations() {
            return this.locations;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                return other instanceof Area &&
                    Intrinsics.areEqual(locations, ((Area) other).locations);
            }
            return true;
        }

        @Override
        public int hashCode() {
            return locations != null ? locations.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Area(locations=" + this.locations + ")";
        }
    }

    private MapOverlay() {
    }
}
