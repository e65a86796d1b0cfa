/*
 * Immutable value for a special network zone, pairing its id with an optional symbol (an icon at
 * the zone's middle point) and a polygon. toNetworkAreaAnnotations builds it through the
 * six-argument constructor. toSpecialFillOptions, toSpecialLineOptions and toSymbolOptions read
 * the nested SpecialArea and SpecialSymbol. All three classes compare by value over every field,
 * so equal content gives equal objects and equal hash codes.
 */
package com.renrizo.app.ui.map.annotation.network;

import com.mapbox.mapboxsdk.geometry.LatLng;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NetworkSpecialAreaAnnotation {
    private final SpecialArea area;
    private final int areaId;
    private final SpecialSymbol symbol;

    /**
     * A symbol is only created when both a location and an icon image are given.
     */
    public NetworkSpecialAreaAnnotation(int areaId, LatLng location, List<? extends LatLng> area, String iconImage,
            String lineColor, String fillColor) {
        // The symbol is null when either the location or the icon name is null. toSymbolOptions
        // then skips that zone, while its fill and outline are still produced.
        this(areaId, location != null && iconImage != null ? new SpecialSymbol(location, iconImage) : null,
                new SpecialArea(area, lineColor, fillColor));
    }

    /**
     * The symbol may be null. The special-area mappers call getArea() and dereference it directly,
     * so callers pass a non-null area here.
     */
    public NetworkSpecialAreaAnnotation(int areaId, SpecialSymbol symbol, SpecialArea area) {
        this.areaId = areaId;
        this.symbol = symbol;
        this.area = area;
    }

    public final int getAreaId() {
        return areaId;
    }

    public final SpecialArea getArea() {
        return area;
    }

    public final SpecialSymbol getSymbol() {
        return symbol;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NetworkSpecialAreaAnnotation) {
                NetworkSpecialAreaAnnotation annotation = (NetworkSpecialAreaAnnotation) other;
                // Symbols are compared with Intrinsics.areEqual, which treats two null symbols as
                // equal.
                if (areaId == annotation.areaId && Intrinsics.areEqual(symbol, annotation.symbol)
                        && Intrinsics.areEqual(area, annotation.area)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null symbol or area counts as 0. For example, areaId 1 with both null gives
        // (1*31+0)*31+0 = 961.
        int result = areaId * 31;
        SpecialSymbol symbol = this.symbol;
        result = (result + (symbol != null ? symbol.hashCode() : 0)) * 31;
        SpecialArea area = this.area;
        return result + (area != null ? area.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "NetworkSpecialAreaAnnotation(areaId=" + areaId + ", symbol=" + symbol + ", area=" + area + ")";
    }

    /**
     * Polygon part: the points plus outline and fill colors, read by both the fill and the line
     * mappers.
     */
    public static final class SpecialArea {
        private final String fillColor;
        private final List<LatLng> area;
        private final String lineColor;

        @SuppressWarnings("unchecked")
        public SpecialArea(List<? extends LatLng> area, String lineColor, String fillColor) {
            // As in AreaAnnotation, the cast keeps the caller's list reference rather than copying
            // it.
            this.area = (List<LatLng>) area;
            this.lineColor = lineColor;
            this.fillColor = fillColor;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof SpecialArea) {
                    SpecialArea specialArea = (SpecialArea) other;
                    if (Intrinsics.areEqual(area, specialArea.area) && Intrinsics.areEqual(lineColor, specialArea.lineColor)
                            && Intrinsics.areEqual(fillColor, specialArea.fillColor)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            List<LatLng> area = this.area;
            // This class has no id, so hashing starts from the point list.
            int result = (area != null ? area.hashCode() : 0) * 31;
            String lineColor = this.lineColor;
            result = (result + (lineColor != null ? lineColor.hashCode() : 0)) * 31;
            String fillColor = this.fillColor;
            return result + (fillColor != null ? fillColor.hashCode() : 0);
        }

        public final List<LatLng> getArea() {
            return area;
        }

        @Override
        public String toString() {
            return "Area(area=" + area + ", lineColor=" + lineColor + ", fillColor=" + fillColor + ")";
        }

        public final String getFillColor() {
            return fillColor;
        }

        public final String getLineColor() {
            return lineColor;
        }
    }

    /**
     * Symbol part: the map position and the name of the icon image, which toNetworkAreaAnnotations
     * takes from the assets object.
     */
    public static final class SpecialSymbol {
        private final String iconImage;
        private final LatLng location;

        public SpecialSymbol(LatLng location, String iconImage) {
            this.location = location;
            this.iconImage = iconImage;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof SpecialSymbol) {
                    SpecialSymbol specialSymbol = (SpecialSymbol) other;
                    if (Intrinsics.areEqual(location, specialSymbol.location)
                            && Intrinsics.areEqual(iconImage, specialSymbol.iconImage)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            LatLng location = this.location;
            // Two symbols at the same point with different icon names compare and hash
            // differently.
            int result = (location != null ? location.hashCode() : 0) * 31;
            String iconImage = this.iconImage;
            return result + (iconImage != null ? iconImage.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Symbol(location=" + location + ", iconImage=" + iconImage + ")";
        }

        public final String getIconImage() {
            return iconImage;
        }

        public final LatLng getLocation() {
            return location;
        }
    }
}
