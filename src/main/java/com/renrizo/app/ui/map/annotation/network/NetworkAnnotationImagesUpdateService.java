/*
 * Background job that turns remote icon urls into marker bitmaps and stores them in the image
 * loader's disk cache. Work is enqueued through enqueue with an intent carrying the urls under
 * "NetworkImageUrls". onHandleWork decodes the marker background once, then for each url not yet
 * cached it downloads the icon, draws it into the background and saves the result under the url
 * plus "_MARKER". MarkerBitmaps reads those same keys, so the suffix must stay identical in both
 * classes.
 */
package com.renrizo.app.ui.map.annotation.network;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;

import androidx.core.app.JobIntentService;

import com.cdphpcycle.R;

import com.nostra13.universalimageloader.core.ImageLoader;


import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class NetworkAnnotationImagesUpdateService extends JobIntentService {

    public static final Companion companion = new Companion(null);

    public static final void enqueue(Context context, Intent intent) {
        companion.enqueue(context, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        timber.log.Timber.e("Annotations: Start fetching");

        Bundle extras = intent.getExtras();
        // Without extras, or without the url list, the work ends silently.
        ArrayList<String> stringArrayList = extras != null ? extras.getStringArrayList("NetworkImageUrls") : null;
                if (stringArrayList != null) {
                    processUrls(stringArrayList);
                    timber.log.Timber.e("Annotations: Stop fetching");
                }
    }

    /**
     * Draws the icon into the inner part of the marker background.
     */
    private final Bitmap composeSymbolBitmap(Bitmap iconBitmap, Bitmap backgroundBitmap) {
        Bitmap symbolBitmap = Bitmap.createBitmap(backgroundBitmap.getWidth(), backgroundBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // The icon is scaled into a box spanning 15% to 84% of the width and 13% to 75% of the
        // height. For a 100 by 100 background that is the rect (15, 13, 84, 75), a 69 by 62 area
        // drawn over the background.
        Rect rect = new Rect((int) (symbolBitmap.getWidth() * 0.15d), (int) (symbolBitmap.getHeight() * 0.13d), (int) (symbolBitmap.getWidth() * 0.84d), (int) (symbolBitmap.getHeight() * 0.75d));
        Canvas canvas = new Canvas(symbolBitmap);
        canvas.drawBitmap(backgroundBitmap, 0f, 0f, null);
        canvas.drawBitmap(iconBitmap, null, rect, null);
        return symbolBitmap;
    }

    private final boolean markerExists(String key) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        File file = imageLoader.getDiskCache().get(key);

        return file != null ? file.exists() : false;
    }

    private final Bitmap loadMarkerBitmap(String url) {
        // loadImageSync blocks until the image is loaded. onHandleWork runs on a background
        // thread, so this does not block the main thread.
        Bitmap bitmap = ImageLoader.getInstance().loadImageSync(url);
        if (bitmap == null) {
            return bitmap;
        }
        return bitmap;
    }

    private final boolean saveMarkerBitmap(String key, Bitmap bitmap) {
        try {
            ImageLoader imageLoader = ImageLoader.getInstance();
            return imageLoader.getDiskCache().save(key, bitmap);
        } catch (Throwable throwable) {
            // The disk cache may throw a checked exception; pass it on unchanged.
            throw sneakyThrow(throwable);
        }
    }

    private final void processUrl(String url, Bitmap bitmap) {
        String markerKey;
        boolean notEmpty = true;
        if (url.length() <= 0) {
            notEmpty = false;
        }
        if (!notEmpty) {
            return;
        }
                // Composed markers are cached under the icon url with a suffix
                markerKey = url + "_MARKER";
                // Markers that are already composed are not rebuilt, so re-enqueueing the same
                // urls costs only one cache lookup each.
                if (markerExists(markerKey)) {
                    return;
                }
                Bitmap loadMarkerBitmap = loadMarkerBitmap(url);
                if (loadMarkerBitmap != null) {
                    saveMarkerBitmap(markerKey, composeSymbolBitmap(loadMarkerBitmap, bitmap));
                }
    }

    private final void processUrls(List<String> list) {
        Context applicationContext = getApplicationContext();
        // The background is decoded once per batch and reused for every url.
        Bitmap symbolBackgroundBitmap = BitmapFactory.decodeResource(applicationContext.getResources(), R.drawable.ic_marker_background);
        for (String url : list) {
                    processUrl(url, symbolBackgroundBitmap);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(Object defaultConstructorMarker) {
            this();
        }

        public final void enqueue(Context context, Intent intent) {
            // JobIntentService requires the same job id for every enqueue of a given service
            // class.
            JobIntentService.enqueueWork(context, NetworkAnnotationImagesUpdateService.class, 1988, intent);
        }
    }

}
