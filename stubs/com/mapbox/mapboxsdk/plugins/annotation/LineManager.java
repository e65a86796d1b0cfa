/*
 * Stand-in for com.mapbox.mapboxsdk.plugins.annotation.LineManager (Mapbox annotation plugin v9):
 * keeps lines in memory and in its source. No layer draws them, so taps never land on a line.
 */
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

public class LineManager extends AnnotationManager<Line, LineOptions, OnAnnotationClickListener<Line>> {

    /**
     * The mapView argument is ignored here; the plugin uses it for annotation dragging.
     */
    public LineManager(MapView mapView, MapboxMap mapboxMap, Style style) {
        super(mapboxMap, style, "line");
    }
}
