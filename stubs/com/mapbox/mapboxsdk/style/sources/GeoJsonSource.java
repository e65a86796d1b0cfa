/*
 * Stand-in for com.mapbox.mapboxsdk.style.sources.GeoJsonSource (Mapbox Maps SDK 9): keeps the
 * features it is given, for the map's hit test.
 */
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.FeatureCollection;

public class GeoJsonSource extends Source {

    private FeatureCollection featureCollection;

    public GeoJsonSource(String id) {
        super(id);
    }

    public void setGeoJson(FeatureCollection featureCollection) {
        // Only the reference is kept for the hit test, whereas the SDK's setGeoJson hands the
        // features to the native map renderer.
        this.featureCollection = featureCollection;
    }

    /** The stand-in's own reader: the features last set, or null. */
    public FeatureCollection getFeatureCollection() {
        return featureCollection;
    }
}
