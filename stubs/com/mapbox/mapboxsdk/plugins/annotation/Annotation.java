/*
 * Stand-in for com.mapbox.mapboxsdk.plugins.annotation.Annotation (Mapbox annotation plugin v9): an
 * annotation's id, geometry, style properties (under their style-spec names) and the app's data.
 * Changes reach the map when its manager's updateSource runs.
 */
package com.mapbox.mapboxsdk.plugins.annotation;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Geometry;

public abstract class Annotation<T extends Geometry> {

    static final String ID_KEY = "id";

    final JsonObject properties;
    T geometry;
    private final long id;
    private JsonElement data;

    Annotation(long id, JsonObject properties, T geometry, JsonElement data) {
        this.id = id;
        this.properties = properties;
        this.geometry = geometry;
        this.data = data;
        properties.addProperty(ID_KEY, id);
    }

    public long getId() {
        return id;
    }

    public JsonElement getData() {
        return data;
    }

    public void setGeometry(T geometry) {
        this.geometry = geometry;
    }

    /** The feature the manager's source holds for this annotation. */
    Feature toFeature() {
        return Feature.fromGeometry(geometry, properties.deepCopy());
    }

    String getStringProperty(String name) {
        JsonElement value = properties.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
