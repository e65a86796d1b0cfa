/*
 * Stand-in for com.mapbox.mapboxsdk.plugins.annotation.Options (Mapbox annotation plugin v9): what
 * an annotation is created from. The subclasses' with* setters fill in the properties.
 */
package com.mapbox.mapboxsdk.plugins.annotation;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public abstract class Options<T extends Annotation<?>> {

    final JsonObject properties = new JsonObject();
    JsonElement data;

    abstract T build(long id);
}
