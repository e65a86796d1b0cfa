/*
 * Reads already composed marker bitmaps back from the image loader's disk cache.
 * NetworkAnnotationImagesUpdateService stores them there under the icon url plus "_MARKER".
 * Callers pass the icon urls they need and get a map containing only the urls whose marker file
 * exists. Urls not yet processed are simply absent from the result.
 */
package com.renrizo.app.ui.map.annotation.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.ImageLoader;

import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MarkerBitmaps {

    private final Bitmap getMarkerBitmap(String fileName) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        File file = imageLoader.getDiskCache().get(fileName);
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    private final boolean markerExists(String fileName) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        File file = imageLoader.getDiskCache().get(fileName);
        return file != null ? file.exists() : false;
    }

    /**
     * Returns the cached marker bitmaps keyed by icon url, for the urls whose marker is already cached.
     */
    public final Map<String, Bitmap> loadMarkerBitmaps(List<String> iconUrls) {
        // Duplicate urls are removed first, and the linked map then keeps first-occurrence order.
        Iterable<String> urls = CollectionsKt.distinct(iconUrls);
        ArrayList<String> cachedUrls = new ArrayList<>();
        for (String url : urls) {
            if (markerExists(url + "_MARKER")) {
                cachedUrls.add(url);
            }
        }
        // The map is presized for the number of cached urls but never below 16. For example, 3
        // cached urls give a computed capacity of 5, which is raised to 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(cachedUrls, 10)), 16);
        Map<String, Bitmap> bitmaps = new LinkedHashMap<>(capacity);
        for (String url : cachedUrls) {
            bitmaps.put(url, getMarkerBitmap(url + "_MARKER"));
        }
        return bitmaps;
    }
}
