/*
 * Shared setup and readers for the map screen tests. openMap starts the service, grants location,
 * reports a location at CENTRE, builds MainActivity and captures the MapboxMap and Style once the
 * style loads. The activity, fragment, map and style fields are valid only after that. The readers
 * find layers in the Style by the ids the fragment's annotationsFacade reports and return GeoJSON
 * features, so tests compare icon names and line properties instead of pixels. Tap and move
 * helpers dispatch real touch events and camera updates, then settle the main looper so posted
 * work and animations have run.
 */
package com.renrizo.app.ui.mainmap.map;

import static com.renrizo.app.CommonExtensionsKt.colorResToRgbaString;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cdphpcycle.R;
import com.google.gson.JsonParser;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.renrizo.app.testing.AppTestBase;
import com.renrizo.app.ui.main.MainActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The main screen as a device runs it: MainService runs for the screen's binding, location is
 * granted with a fix in network 122 (the seed's network), and the map is read back from the Mapbox
 * stand-in (camera, symbol layers, line sources) rather than from pixels.
 */
public abstract class MapTestBase extends AppTestBase {

    /** Network 122's centre in stubs/stubserver/seed.json. */
    protected static final LatLng CENTRE = new LatLng(45.5231, -122.6765);

    /**
     * These are set by openMap(boolean) and replaced on each call, so a second openMap in one test
     * switches every helper to the new screen.
     */
    protected MainActivity activity;
    protected MainMapFragment fragment;
    protected MapboxMap map;
    protected Style style;

    /** Opens the main screen located at network 122 and waits for its vehicles and hubs. */
    protected void openMap() {
        openMap(true);
        // Returning only after symbols exist lets tests read the layers right away.
        waitUntil("vehicles and hubs on the map", () -> !bikesAndHubs().isEmpty());
        // the screen's start asks for the networks more than once: let the later answers land
        for (int i = 0; i < 15; i++) {
            // Each of the 15 rounds runs an immediately true waitUntil and then sleeps 100 ms,
            // which gives the later answers about 1.5 s to land.
            waitUntil("a while", () -> true);
            pause();
        }
    }

    /**
     * An interrupted sleep restores the thread's interrupt flag rather than dropping it.
     */
    private static void pause() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    protected void openMap(boolean locationGranted) {
        startMainService();
        if (locationGranted) {
            // Permissions are granted before the activity is built, so the screen sees them from
            // its first start.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        // The location is reported before the activity exists, so its first location lookup
        // already finds CENTRE.
        reportLocation(CENTRE.getLatitude(), CENTRE.getLongitude());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment = (MainMapFragment) activity.getSupportFragmentManager().findFragmentByTag(MainMapFragment.class.getName());
        style = null;
        // The map and its style both arrive through callbacks; map is set inside the style
        // callback, so map and style become non-null together, which is what the waitUntil below
        // relies on.
        find(fragment.getView(), MapView.class).getMapAsync(m -> m.getStyle(s -> {
            map = m;
            style = s;
        }));
        waitUntil("the map's style", () -> style != null);
    }

    /** A token of the seed rider's own, as another device of the rider logs in. */
    protected static String riderToken() throws IOException {
        // Uses the password grant with a JSON body and reads access_token from the answer, without
        // going through the app's settings store.
        String answer = serverCall("POST", "oauth/token", RequestBody.create("{\"grant_type\":\"password\",\"username\":\"" + RIDER_EMAIL
                + "\",\"password\":\"" + RIDER_PASSWORD + "\"}", MediaType.get("application/json")), null);
        return JsonParser.parseString(answer).getAsJsonObject().get("access_token").getAsString();
    }

    /** The features of a symbol layer the app handed the map. */
    protected List<Feature> features(String layerId) {
        // The matching layer must be a SymbolLayer over a GeoJsonSource, otherwise the casts
        // throw. A source without features yields an empty list, and a missing layer fails the
        // test.
        for (Layer layer : style.getLayers()) {
            if (layer.getId().equals(layerId)) {
                FeatureCollection features = ((GeoJsonSource) style.getSource(((SymbolLayer) layer).getSourceId())).getFeatureCollection();
                return features == null ? new ArrayList<>() : features.features();
            }
        }
        throw new AssertionError("no layer " + layerId);
    }

    protected List<Feature> bikesAndHubs() {
        // Index 0 of the selected ids is read as the vehicle and hub layer, and index 1 as the
        // network icon layer.
        return features(fragment.annotationsFacade.getSelectedIds().get(0));
    }

    protected List<Feature> networkIcons() {
        return features(fragment.annotationsFacade.getSelectedIds().get(1));
    }

    /** The walking routes the app handed the map: its lines 5 wide in the route's colour. */
    protected List<Feature> routes() {
        String colour = colorResToRgbaString(activity, R.color.map_route_polyline);
        List<Feature> lines = new ArrayList<>();
        // Sources line-source-1 to 9999 are probed and missing ones skipped. Only features in the
        // route colour and exactly width 5 count, so other lines on the map are left out.
        for (int i = 1; i < 10000; i++) {
            GeoJsonSource source = (GeoJsonSource) style.getSource("mapbox-android-line-source-" + i);
            for (int j = 0; source != null && source.getFeatureCollection() != null && j < source.getFeatureCollection().features().size(); j++) {
                Feature line = source.getFeatureCollection().features().get(j);
                if (colour.equals(line.getStringProperty("line-color")) && line.getNumberProperty("line-width").floatValue() == 5) {
                    lines.add(line);
                }
            }
        }
        return lines;
    }

    protected static List<String> icons(List<Feature> features) {
        List<String> icons = new ArrayList<>();
        for (Feature feature : features) {
            icons.add(feature.getStringProperty("icon-image"));
        }
        // A null comparator sorts by natural order, so comparisons ignore the order in which
        // features were added to the layer.
        icons.sort(null);
        return icons;
    }

    protected Feature symbolAt(double latitude, double longitude) {
        for (Feature feature : bikesAndHubs()) {
            Point point = (Point) feature.geometry();
            // The first feature within 1e-6 degrees wins; the failure message lists every feature
            // to show what was there instead.
            if (Math.abs(point.latitude() - latitude) < 1e-6 && Math.abs(point.longitude() - longitude) < 1e-6) {
                return feature;
            }
        }
        throw new AssertionError("no symbol at " + latitude + "," + longitude + " in " + bikesAndHubs());
    }

    protected void moveCamera(LatLng target, double zoom) {
        // animateCamera only starts the move; settle runs the looper for a second so the camera
        // has arrived before it is read.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(target, zoom));
        settle();
    }

    /** A tap on the map view where the feature shows. */
    protected void tap(Feature feature) {
        Point point = (Point) feature.geometry();
        tap(map.getProjection().toScreenLocation(new LatLng(point.latitude(), point.longitude())));
    }

    protected void tap(PointF at) {
        MapView mapView = find(fragment.getView(), MapView.class);
        long now = SystemClock.uptimeMillis();
        // Down and up come at the same point 50 ms apart, so the map sees a tap rather than a drag
        // or a long press.
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
        settle();
    }

    /** Runs the main looper, animations included, for a second. */
    protected static void settle() {
        // idleFor advances the looper's clock by one second and runs every task that falls due,
        // including posted animation frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    protected static void click(View view) {
        clickAndSettle(view);
    }

    protected View view(int id) {
        return activity.findViewById(id);
    }

    /** The next activity started from the screen of this class, skipping others; null if none. */
    protected static Intent started(Activity from, Class<?> screen) {
        // Intents are taken off the activity's queue as the scan goes, so both the skipped ones
        // and the returned one are gone for later calls. Intents without a component, such as view
        // intents, are always skipped.
        for (Intent next = shadowOf(from).getNextStartedActivity(); next != null; next = shadowOf(from).getNextStartedActivity()) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        return null;
    }
}
