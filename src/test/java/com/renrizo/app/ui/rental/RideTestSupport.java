/*
 * Holds the setup and reading helpers shared by the booking, scan and ride tests. openBooking and
 * openRide rely on the order login, rent, startMainService, then start from SplashActivity and
 * open whatever it launches. Most helpers idle the main looper after acting, because the app
 * answers through posted callbacks. The map helpers reach the map only through getMapAsync, so
 * their results exist only after that idle. scan and the BookingJobTest line manager read private
 * fields through field.
 */
package com.renrizo.app.ui.rental;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cdphpcycle.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.testing.AppTestBase;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.splash.SplashActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the booking, scan and ride tests share: a rider with rentals on the server, the poll service, the screen's text. */
public abstract class RideTestSupport extends AppTestBase {

    /** Opens the screen as the system does for the intent, and waits for its first calls to answer. */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        T screen = start(type, intent).get();
        // Idling runs work the activity posted while starting, before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The rider's current rentals as the server has them, through the app's rental service. */
    protected static CurrentRentals currentRentals() {
        return fetch(data().rentalService().getCurrentRentals());
    }

    /** Clicks the shown view whose text is the given one (or the row around it that listens). */
    protected static void click(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
        // Idling lets whatever the click posted run before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Grants location and puts the rider's phone at the given place, as the location provider reports it. */
    protected static void riderAt(double latitude, double longitude) {
        // The permission is granted first, so the app is allowed to read the location that
        // follows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        reportLocation(latitude, longitude);
    }

    /** Starts the program at its launcher activity and returns the screen it hands on to. */
    protected Intent startFromSplash() {
        // Returns only the intent; callers open it themselves when they need the next screen.
        return nextStarted(open(SplashActivity.class, null));
    }

    /** The rider's booking of E-bike 403, opened from the launcher activity. */
    protected RentalActivity openBooking() {
        // The booking is made on the server and the poll service started before the splash runs,
        // so the launch can find the booking.
        loginRider();
        rent("RB-0403", false);
        startMainService();
        Intent next = startFromSplash();
        RentalActivity screen = open(RentalActivity.class, next);
        waitUntil("the booking shows", () -> textOf(screen).contains("E-bike 403"));
        return screen;
    }

    /** The rider's ride on E-bike 403 (rented beforehand), opened from the launcher activity with the poll service. */
    protected MainActivity openRide() {
        // Neither logs in nor rents, so the test has to do both before calling this.
        startMainService();
        MainActivity screen = open(MainActivity.class, startFromSplash());
        waitUntil("the ride shows", () -> textOf(screen).contains("E-bike 403"));
        return screen;
    }

    /** Gives the scanner the decoded text as zxing does: a BarcodeResult built from a zxing Result, handed to the BarcodeCallback the app gave the barcode view. */
    protected static void scan(Activity activity, String text) throws Exception {
        // The beep is the device's speaker: Robolectric on Java 17 can't close the sound's file
        // descriptor without --add-opens java.base/java.io, so the scanner's BeepManager is silenced.
        Object fragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content_frame_layout);
        ((BeepManager) field(field(fragment, "scannerManager"), "beepManager")).setBeepEnabled(false);
        // The app's BarcodeCallback is read from the view's private callback field and called
        // directly, with no camera involved.
        BarcodeView barcodeView = ((DecoratedBarcodeView) activity.findViewById(R.id.barcode_view)).getBarcodeView();
        ((BarcodeCallback) field(barcodeView, "callback")).barcodeResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
        // Idling lets the app finish handling the decoded text before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the map's symbol layers show, layer by layer: the stand-in map draws nothing, so the features handed to it are read. */
    protected static Map<String, List<Feature>> mapSymbols(View root) {
        // LinkedHashMap keeps the layers in the style's order.
        Map<String, List<Feature>> symbols = new LinkedHashMap<>();
        MapView mapView = find(root, MapView.class);
        // Both callbacks run on the main looper, so the map is filled only after the idle below.
        mapView.getMapAsync(map -> map.getStyle(style -> {
            for (Layer layer : style.getLayers()) {
                if (layer instanceof SymbolLayer) {
                    GeoJsonSource source = (GeoJsonSource) style.getSource(((SymbolLayer) layer).getSourceId());
                    // A source that is missing or has no feature collection gives an empty list,
                    // so every symbol layer still appears as a key. A source that isn't a
                    // GeoJsonSource would throw on the cast.
                    symbols.put(layer.getId(), source == null || source.getFeatureCollection() == null
                            ? new ArrayList<>() : source.getFeatureCollection().features());
                }
            }
        }));
        shadowOf(Looper.getMainLooper()).idle();
        return symbols;
    }

    /** Taps the map where the place shows, as a finger does. */
    protected static void tapMap(View root, double latitude, double longitude) {
        MapView mapView = find(root, MapView.class);
        mapView.getMapAsync(map -> {
            // The coordinates are projected to screen pixels, so the touch lands where the map
            // draws that place.
            PointF point = map.getProjection().toScreenLocation(new LatLng(latitude, longitude));
            long now = SystemClock.uptimeMillis();
            mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
            // The up event, 50 ms after the down at the same point, completes a tap.
            mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point.x, point.y, 0));
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first clock-like line of the text, like 14:57 or 00:05. */
    protected static String clockOf(String text) {
        // Only a line that is a clock and nothing else matches; if no line does, the result is an
        // empty string.
        for (String line : text.split("\n")) {
            // Exactly two digits on each side, so 1:05 or 100:00 would be skipped.
            if (line.matches("\\d\\d:\\d\\d")) {
                return line;
            }
        }
        return "";
    }
}
