/*
 * Adapts GeoJSON parsing to Gson. Each incoming JSON element is turned back into text and handed
 * to the GeoJSON library's parser, whose object is returned unchanged. A parse failure is printed
 * and reported to Gson as a JsonParseException that carries the offending JSON text.
 */
package com.renrizo.app.data2;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

public final class GeoJsonDeserializer implements JsonDeserializer<com.cocoahero.android.geojson.GeoJSONObject> {
    @Override
    public com.cocoahero.android.geojson.GeoJSONObject deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // The element is serialized back to a string because this GeoJSON.parse call takes
            // text, not Gson's tree.
            com.cocoahero.android.geojson.GeoJSONObject parsed = com.cocoahero.android.geojson.GeoJSON.parse(json.toString());
            Intrinsics.checkNotNullExpressionValue(parsed, "GeoJSON.parse(json.toString())");
            return parsed;
        } catch (JSONException e) {
            e.printStackTrace();
            throw new JsonParseException("Parse exception: \"" + json.toString());
        }
    }
}
