/*
 * Stand-in for com.mapbox.mapboxsdk.plugins.annotation.Line (Mapbox annotation plugin v9): a line
 * annotation.
 */
package com.mapbox.mapboxsdk.plugins.annotation;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mapbox.geojson.LineString;

public class Line extends Annotation<LineString> {

    Line(long id, JsonObject properties, LineString geometry, JsonElement data) {
        super(id, properties, geometry, data);
    }

    public void setLineColor(String value) {
        properties.addProperty("line-color", value);
    }
}
