/*
 * Stand-in for com.mapbox.mapboxsdk.plugins.annotation.AnnotationManager (Mapbox annotation plugin
 * v9): keeps its annotations by id and writes them as features into its own GeoJsonSource in the
 * style. It listens for map clicks as the plugin does: a click whose point hits one of its features
 * in its layer (MapboxMap.queryRenderedFeatures) gives that annotation to the click listeners.
 */
package com.mapbox.mapboxsdk.plugins.annotation;

import android.graphics.PointF;

import androidx.collection.LongSparseArray;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;
import java.util.List;

public abstract class AnnotationManager<T extends Annotation<?>, S extends Options<T>, U extends OnAnnotationClickListener<T>> {

    private static int managerCount;

    private final MapboxMap mapboxMap;
    private final GeoJsonSource source;
    private final String layerId;
    private final LongSparseArray<T> annotations = new LongSparseArray<>();
    private final List<U> clickListeners = new ArrayList<>();
    private long currentId;

    /**
     * This constructor accepts a style in any state, while the plugin throws a RuntimeException
     * unless the style is fully loaded.
     */
    AnnotationManager(MapboxMap mapboxMap, Style style, String type) {
        int number = ++managerCount;
        this.mapboxMap = mapboxMap;
        this.layerId = "mapbox-android-" + type + "-layer-" + number;
        this.source = new GeoJsonSource("mapbox-android-" + type + "-source-" + number);
        style.addSource(source);
        mapboxMap.addOnMapClickListener(this::onMapClick);
    }

    public T create(S options) {
        T annotation = options.build(currentId++);
        annotations.put(annotation.getId(), annotation);
        updateSource();
        return annotation;
    }

    public List<T> create(List<S> optionsList) {
        List<T> created = new ArrayList<>(optionsList.size());
        for (S options : optionsList) {
            T annotation = options.build(currentId++);
            annotations.put(annotation.getId(), annotation);
            created.add(annotation);
        }
        updateSource();
        return created;
    }

    public void delete(List<T> annotationList) {
        for (T annotation : annotationList) {
            annotations.remove(annotation.getId());
        }
        updateSource();
    }

    public void deleteAll() {
        annotations.clear();
        updateSource();
    }

    public LongSparseArray<T> getAnnotations() {
        return annotations;
    }

    public String getLayerId() {
        return layerId;
    }

    String getSourceId() {
        return source.getId();
    }

    /** Writes every annotation as it stands now into the source. */
    public void updateSource() {
        List<Feature> features = new ArrayList<>(annotations.size());
        for (int i = 0; i < annotations.size(); i++) {
            features.add(annotations.valueAt(i).toFeature());
        }
        source.setGeoJson(FeatureCollection.fromFeatures(features));
    }

    public void addClickListener(U listener) {
        clickListeners.add(listener);
    }

    private boolean onMapClick(LatLng point) {
        if (clickListeners.isEmpty()) {
            return false;
        }
        PointF screenPoint = mapboxMap.getProjection().toScreenLocation(point);
        List<Feature> features = mapboxMap.queryRenderedFeatures(screenPoint, layerId);
        if (features.isEmpty()) {
            return false;
        }
        T annotation = annotations.get(features.get(0).getNumberProperty(Annotation.ID_KEY).longValue());
        if (annotation == null) {
            return false;
        }
        for (U listener : new ArrayList<>(clickListeners)) {
            if (listener.onAnnotationClick(annotation)) {
                return true;
            }
        }
        return false;
    }
}
