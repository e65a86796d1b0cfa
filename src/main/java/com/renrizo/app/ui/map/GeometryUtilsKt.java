/*
 * Turns a directions route's encoded geometry into Mapbox geometry objects. `toLatLngs` builds on
 * `toLineString` and returns an empty list when the route has no geometry.
 */
package com.renrizo.app.ui.map;

import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;

import com.mapbox.api.directions.v5.models.DirectionsRoute;

import java.util.ArrayList;
import java.util.List;

public final class GeometryUtilsKt {
    public static final List<LatLng> toLatLngs(DirectionsRoute receiver) {
        List<LatLng> latLngs = new ArrayList<>();
        LineString lineString = toLineString(receiver);
        if (lineString != null) {
            Iterable it = lineString.coordinates();
            if (it != null) {
                for (Object c : it) {
                    Point strC = (Point) c;
                    // GeoJSON points store longitude first, while `LatLng` takes latitude first,
                    // so the order is swapped here.
                    latLngs.add(new LatLng(strC.latitude(), strC.longitude()));
                }
            }
        }
        return latLngs;
    }

    public static final LineString toLineString(DirectionsRoute receiver) {
        String encoded = receiver.geometry();
        if (encoded != null) {
            // Decodes at precision 6 (1e-6 degrees); a string encoded at precision 5 would come
            // out with every coordinate ten times too small.
            return LineString.fromPolyline(encoded, 6);
        }
        return null;
    }
}
