/*
 * Stand-in for com.mapbox.mapboxsdk.plugins.annotation.SymbolManager (Mapbox annotation plugin v9):
 * keeps symbols in memory, in a symbol layer of its own over its source, so taps on them are found.
 * The overlap and placement flags are kept; nothing places labels.
 */
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;

public class SymbolManager extends AnnotationManager<Symbol, SymbolOptions, OnSymbolClickListener> {

    private Boolean iconAllowOverlap;
    private Boolean iconIgnorePlacement;
    private Boolean textAllowOverlap;
    private Boolean textIgnorePlacement;

    /**
     * The mapView argument is ignored here; the plugin uses it for annotation dragging.
     */
    public SymbolManager(MapView mapView, MapboxMap mapboxMap, Style style) {
        super(mapboxMap, style, "symbol");
        style.addLayer(new SymbolLayer(getLayerId(), getSourceId()));
    }

    public Boolean getIconAllowOverlap() {
        return iconAllowOverlap;
    }

    /**
     * This setter only stores the value, while the plugin also sets the value on its symbol layer.
     */
    public void setIconAllowOverlap(Boolean value) {
        iconAllowOverlap = value;
    }

    public Boolean getIconIgnorePlacement() {
        return iconIgnorePlacement;
    }

    public void setIconIgnorePlacement(Boolean value) {
        iconIgnorePlacement = value;
    }

    public void setTextAllowOverlap(Boolean value) {
        textAllowOverlap = value;
    }

    public void setTextIgnorePlacement(Boolean value) {
        textIgnorePlacement = value;
    }
}
