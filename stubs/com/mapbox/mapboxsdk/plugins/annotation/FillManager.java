/*
 * Stand-in for com.mapbox.mapboxsdk.plugins.annotation.FillManager (Mapbox annotation plugin v9):
 * keeps fills in memory and in its source. No layer draws them, so taps never land on a fill.
 */
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

public class FillManager extends AnnotationManager<Fill, FillOptions, OnAnnotationClickListener<Fill>> {

    /**
     * The mapView argument is ignored here; the plugin uses it for annotation dragging.
     */
    public FillManager(MapView mapView, MapboxMap mapboxMap, Style style) {
        super(mapboxMap, style, "fill");
    }
}
