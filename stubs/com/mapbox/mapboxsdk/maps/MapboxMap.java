/*
 * Stand-in for com.mapbox.mapboxsdk.maps.MapboxMap (Mapbox Maps SDK 9, a native renderer): draws
 * nothing. It keeps the camera, the style and the listeners in memory: camera updates take effect at
 * once (there is no animation) and camera-idle listeners and the update's callback hear on the next
 * turn of the main looper; a style set here loads on the next turn; a tap on the MapView reaches the
 * map-click listeners; queryRenderedFeatures hit-tests the icons of the point features in the
 * style's symbol layers, at their image's size and anchor.
 */
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MapboxMap {

    /**
     * Fixed here; the SDK also lets the app lower it through setMaxZoomPreference.
     */
    private static final double MAX_ZOOM = 25.5;
    /** Hit box of a symbol whose image the style lacks. */
    private static final float DEFAULT_ICON_DP = 24;
    private static final Pattern TOKEN = Pattern.compile("\\{([^}]*)\\}");

    private final MapView mapView;
    private final Projection projection;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LocationComponent locationComponent = new LocationComponent();
    private final List<OnMapClickListener> mapClickListeners = new ArrayList<>();
    private final List<OnCameraIdleListener> cameraIdleListeners = new ArrayList<>();
    private final List<Style.OnStyleLoaded> styleLoadedCallbacks = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
    private double minZoom = 0;
    private Style style;
    boolean destroyed;

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
        this.projection = new Projection(this, mapView);
    }

    // Style

    /** The style loads on the next turn of the main looper, then every waiting callback hears. */
    public void setStyle(Style.Builder builder, Style.OnStyleLoaded callback) {
        // The builder is not read, so nothing it names reaches the style; the SDK loads its URI or
        // JSON and adds its layers, sources and images.
        final Style loading = new Style();
        style = loading;
        if (callback != null) {
            styleLoadedCallbacks.add(callback);
        }
        handler.post(() -> {
            if (destroyed || style != loading) {
                return;
            }
            loading.fullyLoaded = true;
            List<Style.OnStyleLoaded> waiting = new ArrayList<>(styleLoadedCallbacks);
            styleLoadedCallbacks.clear();
            for (Style.OnStyleLoaded onStyleLoaded : waiting) {
                onStyleLoaded.onStyleLoaded(loading);
            }
        });
    }

    /** Hears at once when the style is loaded, else when it loads. */
    public void getStyle(Style.OnStyleLoaded callback) {
        if (style != null && style.isFullyLoaded()) {
            callback.onStyleLoaded(style);
        } else {
            styleLoadedCallbacks.add(callback);
        }
    }

    // Camera

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        moveTo(update.getCameraPosition(this), null);
    }

    public void animateCamera(CameraUpdate update) {
        moveTo(update.getCameraPosition(this), null);
    }

    public void animateCamera(CameraUpdate update, int durationMs) {
        moveTo(update.getCameraPosition(this), null);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        // onCancel is never called, since a move here cannot be interrupted; the SDK calls it when
        // another camera change cuts an animation short.
        moveTo(update.getCameraPosition(this), callback);
    }

    /** The camera that shows the bounds inside the map less padding (left, top, right, bottom). */
    public CameraPosition getCameraForLatLngBounds(LatLngBounds bounds, int[] padding) {
        double west = Projection.mercatorX(bounds.getLonWest());
        double east = Projection.mercatorX(bounds.getLonEast());
        double north = Projection.mercatorY(bounds.getLatNorth());
        double south = Projection.mercatorY(bounds.getLatSouth());
        double width = Math.max(1, projection.getWidth() - padding[0] - padding[2]);
        double height = Math.max(1, projection.getHeight() - padding[1] - padding[3]);
        double worldAtZoomZero = projection.worldSize(0);
        double zoom = Math.min(log2(width / ((east - west) * worldAtZoomZero)),
                log2(height / ((south - north) * worldAtZoomZero)));
        zoom = clampZoom(zoom);
        double scale = projection.worldSize(zoom);
        double x = (west + east) / 2 - (padding[0] - padding[2]) / (2 * scale);
        double y = (north + south) / 2 - (padding[1] - padding[3]) / (2 * scale);
        return new CameraPosition(new LatLng(Projection.latitude(y), Projection.longitude(x)), zoom,
                cameraPosition.tilt, cameraPosition.bearing);
    }

    public double getMinZoomLevel() {
        return minZoom;
    }

    /** A camera below the new minimum is brought up to it. */
    public void setMinZoomPreference(double minZoom) {
        this.minZoom = Math.max(0, Math.min(MAX_ZOOM, minZoom));
        if (cameraPosition.zoom < this.minZoom) {
            moveTo(cameraPosition, null);
        }
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListeners.add(listener);
    }

    public void removeOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListeners.remove(listener);
    }

    public Projection getProjection() {
        return projection;
    }

    // Clicks and features

    public void addOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.add(listener);
    }

    public void removeOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.remove(listener);
    }

    /**
     * The point features under the screen point in the given symbol layers (all layers when none
     * is given), top-most first.
     */
    public List<Feature> queryRenderedFeatures(PointF coordinates, String... layerIds) {
        List<Feature> hits = new ArrayList<>();
        if (style == null || !style.isFullyLoaded()) {
            return hits;
        }
        List<String> wanted = Arrays.asList(layerIds);
        List<Layer> layers = style.getLayers();
        for (int i = layers.size() - 1; i >= 0; i--) {
            Layer layer = layers.get(i);
            if (!(layer instanceof SymbolLayer) || (!wanted.isEmpty() && !wanted.contains(layer.getId()))) {
                continue;
            }
            Source source = style.getSource(((SymbolLayer) layer).getSourceId());
            // Symbol layers over any other source, such as a vector source, never hit here, though
            // the SDK renders and returns their features.
            if (!(source instanceof GeoJsonSource)) {
                continue;
            }
            FeatureCollection collection = ((GeoJsonSource) source).getFeatureCollection();
            List<Feature> features = collection != null ? collection.features() : null;
            for (int j = features != null ? features.size() - 1 : -1; j >= 0; j--) {
                if (iconContains((SymbolLayer) layer, features.get(j), coordinates)) {
                    hits.add(features.get(j));
                }
            }
        }
        return hits;
    }

    public LocationComponent getLocationComponent() {
        return locationComponent;
    }

    // From MapView

    /** A tap on the map view: the listeners hear in order until one consumes it. */
    void onTap(PointF point) {
        LatLng latLng = projection.fromScreenLocation(point);
        for (OnMapClickListener listener : new ArrayList<>(mapClickListeners)) {
            if (listener.onMapClick(latLng)) {
                return;
            }
        }
    }

    void restoreCameraPosition(CameraPosition position) {
        cameraPosition = position;
    }

    void onStart() {
        locationComponent.onStart();
    }

    void onStop() {
        locationComponent.onStop();
    }

    void onDestroy() {
        destroyed = true;
        locationComponent.onDestroy();
    }

    // Internals

    private void moveTo(CameraPosition position, final CancelableCallback callback) {
        cameraPosition = new CameraPosition(position.target, clampZoom(position.zoom), position.tilt, position.bearing);
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            if (callback != null) {
                callback.onFinish();
            }
            for (OnCameraIdleListener listener : new ArrayList<>(cameraIdleListeners)) {
                listener.onCameraIdle();
            }
        });
    }

    private double clampZoom(double zoom) {
        return Double.isNaN(zoom) ? minZoom : Math.max(minZoom, Math.min(MAX_ZOOM, zoom));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    private boolean iconContains(SymbolLayer layer, Feature feature, PointF point) {
        if (!(feature.geometry() instanceof Point)) {
            return false;
        }
        String icon = iconImage(layer, feature);
        if (icon == null || icon.isEmpty()) {
            return false;
        }
        Bitmap image = style.getImage(icon);
        float density = mapView.getResources().getDisplayMetrics().density;
        float width = image != null ? image.getWidth() : DEFAULT_ICON_DP * density;
        float height = image != null ? image.getHeight() : DEFAULT_ICON_DP * density;
        // The anchor comes from the feature's own icon-anchor property, not from the layer, and
        // icon-size, icon-offset and rotation are ignored; the SDK hit-tests the icon as the layer
        // places it.
        String anchor = feature.hasNonNullValueForProperty("icon-anchor") ? feature.getStringProperty("icon-anchor") : "center";
        Point geometry = (Point) feature.geometry();
        PointF at = projection.toScreenLocation(new LatLng(geometry.latitude(), geometry.longitude()));
        float left = at.x - (anchor.contains("left") ? 0 : anchor.contains("right") ? width : width / 2);
        float top = at.y - (anchor.contains("top") ? 0 : anchor.contains("bottom") ? height : height / 2);
        return point.x >= left && point.x <= left + width && point.y >= top && point.y <= top + height;
    }

    /** The layer's icon-image with its {property} tokens filled from the feature, else the feature's own. */
    private static String iconImage(SymbolLayer layer, Feature feature) {
        PropertyValue<String> layerIcon = layer.getIconImage();
        if (layerIcon == null || layerIcon.value == null) {
            return feature.hasNonNullValueForProperty("icon-image") ? feature.getStringProperty("icon-image") : null;
        }
        Matcher token = TOKEN.matcher(layerIcon.value);
        StringBuffer icon = new StringBuffer();
        while (token.find()) {
            String value = feature.hasNonNullValueForProperty(token.group(1)) ? feature.getStringProperty(token.group(1)) : "";
            token.appendReplacement(icon, Matcher.quoteReplacement(value));
        }
        token.appendTail(icon);
        return icon.toString();
    }

    public interface OnMapClickListener {

        boolean onMapClick(LatLng point);
    }

    public interface OnCameraIdleListener {

        void onCameraIdle();
    }

    public interface CancelableCallback {

        void onCancel();

        void onFinish();
    }
}
