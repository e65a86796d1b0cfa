/*
 * Stand-in for com.mapbox.mapboxsdk.maps.Style (Mapbox Maps SDK 9): the map style's images, sources
 * and layers kept by id. Nothing is fetched or drawn; MapboxMap marks it loaded and reads it to
 * answer queryRenderedFeatures.
 */
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Style {

    private final Map<String, Bitmap> images = new HashMap<>();
    private final Map<String, Source> sources = new HashMap<>();
    /** In drawing order, bottom first; a layer added again under its id keeps its place. */
    private final Map<String, Layer> layers = new LinkedHashMap<>();
    boolean fullyLoaded;

    Style() {
    }

    public void addImage(String name, Bitmap image) {
        images.put(name, image);
    }

    public void addImage(String name, Drawable drawable) {
        addImage(name, toBitmap(drawable));
    }

    public void addImages(HashMap<String, Bitmap> images) {
        this.images.putAll(images);
    }

    /** The SDK adds these off the main thread; here they are simply added. */
    public void addImagesAsync(HashMap<String, Bitmap> images) {
        addImages(images);
    }

    public Bitmap getImage(String id) {
        return images.get(id);
    }

    /**
     * A source added under an id already in use replaces the old one here, while the Maps SDK
     * throws CannotAddSourceException.
     */
    public void addSource(Source source) {
        sources.put(source.getId(), source);
    }

    public Source getSource(String id) {
        return sources.get(id);
    }

    /**
     * A layer added under an id already in use replaces the old one here, while the Maps SDK
     * throws CannotAddLayerException.
     */
    public void addLayer(Layer layer) {
        layers.put(layer.getId(), layer);
    }

    public List<Layer> getLayers() {
        return new ArrayList<>(layers.values());
    }

    public boolean isFullyLoaded() {
        return fullyLoaded;
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public interface OnStyleLoaded {

        void onStyleLoaded(Style style);
    }

    public static class Builder {

        /** The style URL asked for; the stand-in fetches nothing, so it is not kept. */
        public Builder fromUri(String uri) {
            return this;
        }
    }
}
