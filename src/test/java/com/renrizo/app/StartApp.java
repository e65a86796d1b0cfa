/*
 * Runs the app from its launcher and records each screen. The splash is built, drawn and saved,
 * and the intent it starts names the next activity. That activity is built with the intent, given
 * thirty settle rounds for its server calls, then saved and searched for a map. Output goes only
 * to standard out and image files, and nothing is asserted, so the run fails only on an exception.
 */
package com.renrizo.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.renrizo.app.testing.AppTestBase;
import com.renrizo.app.ui.splash.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The README's start command (not part of the test run): with the stand-in server started as for
 * every test, launches the launcher activity under Robolectric on a hosted device, saves what the
 * screen shows as target/start/1-splash.png, then the main screen it hands on to as
 * target/start/2-main.png, and prints what the map holds.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server: " + StubServer.baseUrl());
        hostDevice();
        // setup runs the activity from create to resume and attaches its window, so the decor view
        // exists for save to draw.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        save(splash, "1-splash.png");
        // nextStarted reads the intent the splash asked to start. Its component's class name is
        // then both printed and used to load the class.
        Intent next = nextStarted(splash);
        System.out.println("the splash hands on to: " + next.getComponent().getClassName());
        // Loading by name lets whatever activity the splash chose be built. asSubclass throws
        // ClassCastException if the named class is not an Activity.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(screen, next).setup().get();
        // Thirty rounds of settle give at least three seconds of sleep, 30 × 100 ms, for server
        // replies before the screenshot.
        for (int i = 0; i < 30; i++) {
            settle();
        }
        save(main, "2-main.png");
        printMap(main.getWindow().getDecorView());
    }

    /** Lets the app's background calls to the server answer and the main thread handle them. */
    private static void settle() throws InterruptedException {
        // The first idle runs work already queued, the sleep gives background threads time to
        // answer, and the second idle runs what they posted back.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void save(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The canvas is a fixed 480 by 800. The decor view is laid out to exactly this size before
        // drawing; without a layout pass it would have no size and draw nothing into the bitmap.
        int width = 480;
        int height = 800;
        layOut(root, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start", name);
        // mkdirs creates target/start on first use. Its result is ignored, so a failure surfaces
        // as the FileOutputStream error.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getPath());
    }

    /** The map is a stand-in that draws nothing: print the symbols the app handed it instead. */
    private static void printMap(View view) {
        // This is a depth-first search of the view tree. A MapView is reported and not descended
        // into, and any other ViewGroup has each child searched in order.
        if (view instanceof MapView) {
            ((MapView) view).getMapAsync(map -> map.getStyle(style -> {
                System.out.println("map camera: " + map.getCameraPosition());
                for (Layer layer : style.getLayers()) {
                    if (layer instanceof SymbolLayer) {
                        String sourceId = ((SymbolLayer) layer).getSourceId();
                        GeoJsonSource source = (GeoJsonSource) style.getSource(sourceId);
                        // A layer whose source is missing or has no feature collection counts 0
                        // symbols.
                        int count = source == null || source.getFeatureCollection() == null
                                ? 0 : source.getFeatureCollection().features().size();
                        System.out.println("map layer " + layer.getId() + ": " + count + " symbols");
                    }
                }
            }));
            // Runs the queued getMapAsync and getStyle callbacks now, so the map's lines print
            // before printMap returns.
            shadowOf(Looper.getMainLooper()).idle();
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printMap(group.getChildAt(i));
            }
        }
    }
}
