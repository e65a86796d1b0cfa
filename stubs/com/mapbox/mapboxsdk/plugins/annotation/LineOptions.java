/*
 * Stand-in for com.mapbox.mapboxsdk.plugins.annotation.LineOptions (Mapbox annotation plugin v9):
 * builds a Line.
 */
package com.mapbox.mapboxsdk.plugins.annotation;

import com.google.gson.JsonElement;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LineOptions extends Options<Line> {

    private LineString geometry;

    public LineOptions withGeometry(LineString geometry) {
        this.geometry = geometry;
        return this;
    }

    public LineOptions withLatLngs(List<LatLng> latLngs) {
        List<Point> points = new ArrayList<>(latLngs.size());
        for (LatLng latLng : latLngs) {
            points.add(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()));
        }
        geometry = LineString.fromLngLats(points);
        return this;
    }

    public LineOptions withLineColor(String lineColor) {
        properties.addProperty("line-color", lineColor);
        return this;
    }

    public LineOptions withLineWidth(Float lineWidth) {
        properties.addProperty("line-width", lineWidth);
        return this;
    }

    public LineOptions withData(JsonElement data) {
        this.data = data;
        return this;
    }

    /**
     * With no geometry set, this builds a Line with a null geometry, while the plugin throws a
     * RuntimeException.
     */
    @Override
    Line build(long id) {
        return new Line(id, properties.deepCopy(), geometry, data);
    }
}
