/*
 * Holds the outline and styling of one hub's area as an immutable value with field-wise equality.
 * An Area is built either directly or from a Hub. In the Hub case, the hub's Location points are
 * converted to LatLng, and its availability flags choose between the available and unavailable
 * Colors for both hub and rack modes. AreaColors supplies the four candidate Colors pairs, and
 * Colors holds a line and a fill color string. The annotation mappers read the points, width,
 * opacity and one of the two Colors to build line and fill options.
 */
package com.renrizo.app.ui.map.annotation;

import android.location.Location;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.renrizo.app.domain.Hub;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * A class holding info about an area.
 */
public final class Area {

    private final int hubId;
    private final List<LatLng> area;
    private final float lineWidth;
    private final float fillOpacity;
    private final Colors hubColors;
    private final Colors rackColors;

    /**
     * Stores the given point list itself, cast to List<LatLng>, so later changes to that list show
     * through getArea, equals and hashCode.
     */
    public Area(int hubId, List<? extends LatLng> area, float lineWidth, float fillOpacity, Colors hubColors, Colors rackColors) {
        this.hubId = hubId;
        this.area = (List<LatLng>) area;
        this.lineWidth = lineWidth;
        this.fillOpacity = fillOpacity;
        this.hubColors = hubColors;
        this.rackColors = rackColors;
    }

    /**
     * Both color pairs are resolved here: hub colors by whether vehicles are available, rack
     * colors by whether free racks exist. A hub with vehicles but no free racks therefore gets the
     * hub-available and rack-unavailable colors.
     */
    public Area(Hub hub, AreaColors colors, float lineWidth, float fillOpacity) {
        this(
                hub.getId(),
                toLatLngs(hub.getArea()),
                lineWidth, fillOpacity,
                hub.isAvailableVehicles() ? colors.getHubAvailableColors() : colors.getHubUnavailableColors(),
                hub.isFreeRacks() ? colors.getRackAvailableColors() : colors.getRackUnavailableColors()
        );
    }

    /**
     * Converts each Location, in order, to a LatLng. An empty input gives an empty list, which is
     * an area with no points.
     */
    private static List<LatLng> toLatLngs(Iterable<Location> locations) {
        ArrayList<LatLng> latLngs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(locations, 10));
        for (Location location : locations) {
            latLngs.add(new LatLng(location));
        }

        return latLngs;
    }

    public final List<LatLng> getArea() {
        return this.area;
    }

    public final float getFillOpacity() {
        return this.fillOpacity;
    }

    public final Colors getHubColors() {
        return this.hubColors;
    }

    public final int getHubId() {
        return this.hubId;
    }

    public final float getLineWidth() {
        return this.lineWidth;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Area) {
                Area that = (Area) other;
                // Floats are compared with Float.compare, so NaN equals NaN but 0.0 and -0.0
                // differ. This matches the floatToIntBits values used in hashCode.
                if (this.hubId == that.hubId && Intrinsics.areEqual(this.area, that.area) && Float.compare(this.lineWidth, that.lineWidth) == 0 && Float.compare(this.fillOpacity, that.fillOpacity) == 0 && Intrinsics.areEqual(this.hubColors, that.hubColors) && Intrinsics.areEqual(this.rackColors, that.rackColors)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final Colors getRackColors() {
        return this.rackColors;
    }

    @Override
    public int hashCode() {
        // Combines the six fields in declaration order by repeated multiply-by-31; null references
        // add 0.
        int result = this.hubId * 31;
        List<LatLng> area = this.area;
        result = (((result + (area != null ? area.hashCode() : 0)) * 31 + Float.floatToIntBits(this.lineWidth)) * 31 + Float.floatToIntBits(this.fillOpacity)) * 31;
        Colors hubColors = this.hubColors;
        result = (result + (hubColors != null ? hubColors.hashCode() : 0)) * 31;
        Colors rackColors = this.rackColors;
        return result + (rackColors != null ? rackColors.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Area(hubId=" + this.hubId + ", area=" + this.area + ", lineWidth=" + this.lineWidth + ", fillOpacity=" + this.fillOpacity + ", hubColors=" + this.hubColors + ", rackColors=" + this.rackColors + ")";
    }

    /**
     * Uses the default line width (bit 4) and fill opacity (bit 8) where the mask flags them.
     */
    public Area(Hub hub, AreaColors colors, float lineWidth, float fillOpacity, int mask, Object marker) {
        // For example, mask 4 with arguments 2.0 and 0.3 gives width 1.0 and opacity 0.3, and mask
        // 12 replaces both values.
        this(hub, colors, (mask & 4) != 0 ? 1.0F : lineWidth, (mask & 8) != 0 ? 0.5F : fillOpacity);
    }

    /**
     * Groups the four Colors pairs that the Hub-based constructor chooses from: available and
     * unavailable for hub mode, and the same two for rack mode.
     */
    public static final class AreaColors {
        private final Colors hubAvailableColors;
        private final Colors hubUnavailableColors;
        private final Colors rackAvailableColors;
        private final Colors rackUnavailableColors;

        public AreaColors(Colors hubAvailableColors, Colors hubUnavailableColors, Colors rackAvailableColors, Colors rackUnavailableColors) {
            this.hubAvailableColors = hubAvailableColors;
            this.hubUnavailableColors = hubUnavailableColors;
            this.rackAvailableColors = rackAvailableColors;
            this.rackUnavailableColors = rackUnavailableColors;
        }

        public final Colors getHubAvailableColors() {
            return this.hubAvailableColors;
        }

        public final Colors getHubUnavailableColors() {
            return this.hubUnavailableColors;
        }

        public final Colors getRackAvailableColors() {
            return this.rackAvailableColors;
        }

        public final Colors getRackUnavailableColors() {
            return this.rackUnavailableColors;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof AreaColors) {
                    AreaColors that = (AreaColors) other;
                    // Equal when all four Colors pairs are equal by Colors.equals; a null pair
                    // equals only a null pair.
                    if (Intrinsics.areEqual(this.hubAvailableColors, that.hubAvailableColors) && Intrinsics.areEqual(this.hubUnavailableColors, that.hubUnavailableColors) && Intrinsics.areEqual(this.rackAvailableColors, that.rackAvailableColors) && Intrinsics.areEqual(this.rackUnavailableColors, that.rackUnavailableColors)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            Colors hubAvailable = this.hubAvailableColors;
            int result = (hubAvailable != null ? hubAvailable.hashCode() : 0) * 31;
            Colors hubUnavailable = this.hubUnavailableColors;
            result = (result + (hubUnavailable != null ? hubUnavailable.hashCode() : 0)) * 31;
            Colors rackAvailable = this.rackAvailableColors;
            result = (result + (rackAvailable != null ? rackAvailable.hashCode() : 0)) * 31;
            Colors rackUnavailable = this.rackUnavailableColors;
            return result + (rackUnavailable != null ? rackUnavailable.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "AreaColors(hubAvailableColors=" + this.hubAvailableColors + ", hubUnavailableColors=" + this.hubUnavailableColors + ", rackAvailableColors=" + this.rackAvailableColors + ", rackUnavailableColors=" + this.rackUnavailableColors + ")";
        }
    }

    /**
     * Holds a line color and a fill color as strings. The line mapper reads only the line color
     * and the fill mapper reads only the fill color.
     */
    public static final class Colors {
        private final String line;
        private final String fill;

        public Colors(String line, String fill) {
            this.line = line;
            this.fill = fill;
        }

        public final String getFill() {
            return this.fill;
        }

        public final String getLine() {
            return this.line;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Colors) {
                    Colors that = (Colors) other;
                    if (Intrinsics.areEqual(this.line, that.line) && Intrinsics.areEqual(this.fill, that.fill)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String line = this.line;
            int result = (line != null ? line.hashCode() : 0) * 31;
            String fill = this.fill;
            return result + (fill != null ? fill.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Colors(line=" + this.line + ", fill=" + this.fill + ")";
        }
    }
}
