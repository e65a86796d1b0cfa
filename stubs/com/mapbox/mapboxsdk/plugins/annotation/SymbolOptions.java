/*
 * Stand-in for com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions (Mapbox annotation plugin v9):
 * builds a Symbol.
 */
package com.mapbox.mapboxsdk.plugins.annotation;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class SymbolOptions extends Options<Symbol> {

    private Point geometry;

    public SymbolOptions withLatLng(LatLng latLng) {
        geometry = Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude());
        return this;
    }

    public SymbolOptions withIconImage(String iconImage) {
        properties.addProperty("icon-image", iconImage);
        return this;
    }

    public SymbolOptions withIconAnchor(String iconAnchor) {
        properties.addProperty("icon-anchor", iconAnchor);
        return this;
    }

    public SymbolOptions withTextField(String textField) {
        properties.addProperty("text-field", textField);
        return this;
    }

    public SymbolOptions withTextColor(String textColor) {
        properties.addProperty("text-color", textColor);
        return this;
    }

    public SymbolOptions withTextAnchor(String textAnchor) {
        properties.addProperty("text-anchor", textAnchor);
        return this;
    }

    public SymbolOptions withTextSize(Float textSize) {
        properties.addProperty("text-size", textSize);
        return this;
    }

    public SymbolOptions withTextOffset(Float[] textOffset) {
        JsonArray offset = new JsonArray();
        for (Float value : textOffset) {
            offset.add(value);
        }
        properties.add("text-offset", offset);
        return this;
    }

    public SymbolOptions withData(JsonElement data) {
        this.data = data;
        return this;
    }

    /**
     * With no position set, this builds a Symbol with a null point, while the plugin throws a
     * RuntimeException.
     */
    @Override
    Symbol build(long id) {
        return new Symbol(id, properties.deepCopy(), geometry, data);
    }
}
