/*
 * Describes one vehicle as a map symbol: its ids, location, bike type and the icon names to draw
 * it with. The `Vehicle` constructor derives the icons through the nested `BikeIcons`, which asks
 * `SmallBikeIcon` and `BikeIconType` for the names. Equality and hashing cover all five fields, so
 * two symbols are equal only when the position and the icons match as well as the ids.
 */
package com.renrizo.app.ui.map.symbol.bike;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.ui.map.symbol.BaseSymbol;

import kotlin.jvm.internal.Intrinsics;

public final class BikeSymbol extends BaseSymbol {
    /**
     * Gson serializes these fields into each symbol's data in `SymbolMapperKt`, so a rename
     * changes the JSON keys.
     */
    private final int bikeId;
    private final int networkId;
    private final LatLng location;
    private final BikeIcons icons;
    private final BikeType bikeType;

    public BikeSymbol(int bikeId, int networkId, LatLng location, BikeIcons icons, BikeType bikeType) {
        super("Bike");
        this.bikeId = bikeId;
        this.networkId = networkId;
        this.location = location;
        this.icons = icons;
        this.bikeType = bikeType;
    }

    public BikeSymbol(Vehicle vehicle, BikeType type, String bigIconAnchor) {
        // `vehicle.getLocation()` must be non-null here; `toSymbolAnnotations` drops vehicles
        // without one before calling this.
        this(vehicle.getId(), vehicle.getNetworkId(), new LatLng(vehicle.getLocation()), new BikeIcons(vehicle, type, bigIconAnchor), type);
    }

    public final int getBikeId() {
        return this.bikeId;
    }

    public final BikeIcons getIcons() {
        return this.icons;
    }

    public final LatLng getLocation() {
        return this.location;
    }

    public final int getNetworkId() {
        return this.networkId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof BikeSymbol) {
            BikeSymbol bikeSymbol = (BikeSymbol) other;
            // Compares every field, so a moved bike or a change in sponsorship yields an unequal
            // symbol.
            if (this.bikeId == bikeSymbol.bikeId
                    && this.networkId == bikeSymbol.networkId
                    && Intrinsics.areEqual(this.location, bikeSymbol.location)
                    && Intrinsics.areEqual(this.icons, bikeSymbol.icons)
                    && Intrinsics.areEqual(this.bikeType, bikeSymbol.bikeType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the same fields as `equals` with factor 31, treating null fields as 0, so equal
        // symbols always hash alike.
        int hash = this.bikeId;
        hash = hash * 31 + this.networkId;
        LatLng latLng = this.location;
        hash = hash * 31 + (latLng != null ? latLng.hashCode() : 0);
        BikeIcons bikeIcons = this.icons;
        hash = hash * 31 + (bikeIcons != null ? bikeIcons.hashCode() : 0);
        BikeType bikeType = this.bikeType;
        return hash * 31 + (bikeType != null ? bikeType.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Symbol(bikeId=" + this.bikeId + ", networkId=" + this.networkId + ", location=" + this.location + ", icons=" + this.icons + ", bikeType=" + this.bikeType + ")";
    }

    /**
     * Data class für die Icons. In dieser stehen die Icons, die auf der Karte benutzt werden
     *
     */
    public static final class BikeIcons {
        /**
         * Name of the icon used when the map draws small icons.
         */
        private final String smallIconImage;
        private final String bigIconImage;
        private final String bigSelectedIconImage;
        /**
         * Anchor applied only when the big icon is drawn.
         */
        private final String bigIconAnchor;

        public BikeIcons(Vehicle vehicle, BikeType type, String bigIconAnchor) {
            // Example: a sponsored free-floating vehicle gets ids 272 and 273, giving
            // "bike-free_floating-sponsored" and its "-selected" variant. A sponsored hub bike
            // finds no id 16 or 17 and falls back to "bike-no-collapsed".
            this(SmallBikeIcon.companion.forType(type).getSmallIconName(),
                    BikeIconType.companion.find(type, vehicle.isSponsored(), false).getIconName(),
                    BikeIconType.companion.find(type, vehicle.isSponsored(), true).getIconName(),
                    bigIconAnchor);
        }

        public BikeIcons(String smallIconImage, String bigIconImage, String bigSelectedIconImage, String bigIconAnchor) {
            this.smallIconImage = smallIconImage;
            this.bigIconImage = bigIconImage;
            this.bigSelectedIconImage = bigSelectedIconImage;
            this.bigIconAnchor = bigIconAnchor;
        }

        public final String getBigIconAnchor() {
            return this.bigIconAnchor;
        }

        public final String getBigIconImage() {
            return this.bigIconImage;
        }

        public final String getBigSelectedIconImage() {
            return this.bigSelectedIconImage;
        }

        public final String getSmallIconImage() {
            return this.smallIconImage;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (other instanceof BikeIcons) {
                BikeIcons bikeIcons = (BikeIcons) other;
                // Compares all four names, so a different anchor alone makes the icons unequal.
                if (Intrinsics.areEqual(this.smallIconImage, bikeIcons.smallIconImage)
                        && Intrinsics.areEqual(this.bigIconImage, bikeIcons.bigIconImage)
                        && Intrinsics.areEqual(this.bigSelectedIconImage, bikeIcons.bigSelectedIconImage)
                        && Intrinsics.areEqual(this.bigIconAnchor, bikeIcons.bigIconAnchor)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            String smallIconImageHashable = this.smallIconImage;
            // Uses the same fields as `equals`, with null strings counted as 0.
            int hash = (smallIconImageHashable != null ? smallIconImageHashable.hashCode() : 0);
            String bigIconImageHashable = this.bigIconImage;
            hash = hash * 31 + (bigIconImageHashable != null ? bigIconImageHashable.hashCode() : 0);
            String bigSelectedIconHashable = this.bigSelectedIconImage;
            hash = hash * 31 + (bigSelectedIconHashable != null ? bigSelectedIconHashable.hashCode() : 0);
            String iconAnchorHashable = this.bigIconAnchor;
            return hash * 31 + (iconAnchorHashable != null ? iconAnchorHashable.hashCode() : 0);
        }

        public String toString() {
            return "Icons(smallIconImage=" + this.smallIconImage + ", bigIconImage=" + this.bigIconImage + ", bigSelectedIconImage=" + this.bigSelectedIconImage + ", bigIconAnchor=" + this.bigIconAnchor + ")";
        }
    }
}
