/*
 * Immutable value describing one plain network area: its id, its polygon points, and its outline
 * and fill colors. toAreaAnnotations produces it, and toFillOptions and toLineOptions read it.
 * Because equals and hashCode compare all four fields, two instances with the same id but
 * different points or colors are unequal.
 */
package com.renrizo.app.ui.map.annotation.network;

import com.mapbox.mapboxsdk.geometry.LatLng;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AreaAnnotation {
    private final List<LatLng> area;
    private final int areaId;
    private final String fillColor;
    private final String lineColor;

    @SuppressWarnings("unchecked")
    public AreaAnnotation(int areaId, List<? extends LatLng> area, String lineColor, String fillColor) {
        this.areaId = areaId;
        // The unchecked cast only changes the element type seen through the reference. The
        // caller's list itself is stored, not copied.
        this.area = (List<LatLng>) area;
        this.lineColor = lineColor;
        this.fillColor = fillColor;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AreaAnnotation) {
                AreaAnnotation annotation = (AreaAnnotation) other;
                if (areaId == annotation.areaId && Intrinsics.areEqual(area, annotation.area)
                        && Intrinsics.areEqual(lineColor, annotation.lineColor)
                        && Intrinsics.areEqual(fillColor, annotation.fillColor)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with a factor of 31, and a null field counts as 0. For example,
        // id 2 with null points and colors gives ((2*31+0)*31+0)*31+0 = 59582.
        int result = areaId * 31;
        List<LatLng> area = this.area;
        result = (result + (area != null ? area.hashCode() : 0)) * 31;
        String lineColor = this.lineColor;
        result = (result + (lineColor != null ? lineColor.hashCode() : 0)) * 31;
        String fillColor = this.fillColor;
        return result + (fillColor != null ? fillColor.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Area(areaId=" + areaId + ", area=" + area + ", lineColor=" + lineColor + ", fillColor=" + fillColor + ")";
    }

    public final int getAreaId() {
        return areaId;
    }

    public final List<LatLng> getArea() {
        return area;
    }

    public final String getLineColor() {
        return lineColor;
    }

    public final String getFillColor() {
        return fillColor;
    }
}
