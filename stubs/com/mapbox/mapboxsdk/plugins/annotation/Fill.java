/*
 * Stand-in for com.mapbox.mapboxsdk.plugins.annotation.Fill (Mapbox annotation plugin v9): a filled
 * polygon annotation.
 */
package com.mapbox.mapboxsdk.plugins.annotation;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Polygon;

public class Fill extends Annotation<Polygon> {

    Fill(long id, JsonObject properties, Polygon geometry, JsonElement data) {
        super(id, properties, geometry, data);
    }

    public void setFillColor(String value) {
        properties.addProperty("fill-color", value);
    }
}
