/*
 * Stand-in for com.mapbox.mapboxsdk.plugins.annotation.FillOptions (Mapbox annotation plugin v9):
 * builds a Fill from its rings, the outer one first.
 */
package com.mapbox.mapboxsdk.plugins.annotation;

import com.google.gson.JsonElement;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class FillOptions extends Options<Fill> {

    private Polygon geometry;

    public FillOptions withLatLngs(List<List<LatLng>> latLngs) {
        List<List<Point>> rings = new ArrayList<>(latLngs.size());
        for (List<LatLng> ring : latLngs) {
            List<Point> points = new ArrayList<>(ring.size());
            for (LatLng latLng : ring) {
                points.add(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()));
            }
            rings.add(points);
        }
        geometry = Polygon.fromLngLats(rings);
        return this;
    }

    public FillOptions withFillColor(String fillColor) {
        properties.addProperty("fill-color", fillColor);
        return this;
    }

    public FillOptions withFillOpacity(Float fillOpacity) {
        properties.addProperty("fill-opacity", fillOpacity);
        return this;
    }

    public FillOptions withData(JsonElement data) {
        this.data = data;
        return this;
    }

    /**
     * With no geometry set, this builds a Fill with a null polygon, while the plugin throws a
     * RuntimeException.
     */
    @Override
    Fill build(long id) {
        return new Fill(id, properties.deepCopy(), geometry, data);
    }
}
