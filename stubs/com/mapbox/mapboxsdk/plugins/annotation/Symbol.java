/*
 * Stand-in for com.mapbox.mapboxsdk.plugins.annotation.Symbol (Mapbox annotation plugin v9): a point
 * annotation with an icon and a label.
 */
package com.mapbox.mapboxsdk.plugins.annotation;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class Symbol extends Annotation<Point> {

    Symbol(long id, JsonObject properties, Point geometry, JsonElement data) {
        super(id, properties, geometry, data);
    }

    public LatLng getLatLng() {
        return new LatLng(geometry.latitude(), geometry.longitude());
    }

    public String getIconImage() {
        return getStringProperty("icon-image");
    }

    public void setIconImage(String value) {
        properties.addProperty("icon-image", value);
    }

    public void setIconAnchor(String value) {
        properties.addProperty("icon-anchor", value);
    }

    public void setTextField(String value) {
        properties.addProperty("text-field", value);
    }

    public void setTextColor(String value) {
        properties.addProperty("text-color", value);
    }
}
