package com.renrizo.app.ui.rental;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.renrizo.app.app.MainService;
import com.renrizo.app.domain.IdentificationMethod;
import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.testing.AppTestBase;
import com.renrizo.app.ui.splash.SplashActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/** What the booking, scan and ride tests share: a rider with rentals on the server, the poll service, the screen's text. */
public abstract class RideTestSupport extends AppTestBase {

    private ServiceController<MainService> service;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Destroys what the test opened: the screens and the service stay registered on the default EventBus otherwise. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        if (service != null) {
            service.destroy();
        }
    }

    /** Opens the screen as the system does for the intent, and waits for its first calls to answer. */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        shadowOf(Looper.getMainLooper()).idle();
        return screen.get();
    }

    /** Books (or, with unlock, rents) the vehicle with that QR code through the app's rental repository. */
    protected static void rent(String qrCode, boolean unlock) {
        fetch(data().rentalRepository().reserveVehicle(IdentificationMethod.QR_CODE, qrCode, unlock, null));
    }

    /** The rider's current rentals as the server has them, through the app's rental service. */
    protected static CurrentRentals currentRentals() {
        return fetch(data().rentalService().getCurrentRentals());
    }

    /** Clicks the shown view whose text is the given one (or the row around it that listens). */
    protected static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view shows " + text + " in:\n" + textOf(activity));
        }
        // The listener may sit on a row around the text.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Starts the poll service the screens bind, as the system does on their bindService. */
    protected void startMainService() {
        service = Robolectric.buildService(MainService.class).create();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MainService.class), service.get().onBind(null));
    }

    /** Grants location and puts the rider's phone at the given place, as the location provider reports it. */
    protected static void riderAt(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /** Starts the program at its launcher activity and returns the screen it hands on to. */
    protected Intent startFromSplash() {
        SplashActivity splash = open(SplashActivity.class, null);
        AtomicReference<Intent> next = new AtomicReference<>();
        waitUntil("the splash hands on", () -> next.updateAndGet(i -> i != null ? i : shadowOf(splash).getNextStartedActivity()) != null);
        return next.get();
    }

    /** Gives the scanner the decoded text as zxing does: a BarcodeResult built from a zxing Result, handed to the BarcodeCallback the app gave the barcode view. */
    protected static void scan(Activity activity, String text) throws Exception {
        // The beep is the device's speaker: Robolectric on Java 17 can't close the sound's file
        // descriptor without --add-opens java.base/java.io, so the scanner's BeepManager is silenced.
        Object fragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content_frame_layout);
        ((BeepManager) field(field(fragment, "scannerManager"), "beepManager")).setBeepEnabled(false);
        BarcodeView barcodeView = ((DecoratedBarcodeView) activity.findViewById(R.id.barcode_view)).getBarcodeView();
        ((BarcodeCallback) field(barcodeView, "callback")).barcodeResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the map's symbol layers show, layer by layer: the stand-in map draws nothing, so the features handed to it are read. */
    protected static Map<String, List<Feature>> mapSymbols(View root) {
        Map<String, List<Feature>> symbols = new LinkedHashMap<>();
        MapView mapView = findMap(root);
        mapView.getMapAsync(map -> map.getStyle(style -> {
            for (Layer layer : style.getLayers()) {
                if (layer instanceof SymbolLayer) {
                    GeoJsonSource source = (GeoJsonSource) style.getSource(((SymbolLayer) layer).getSourceId());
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
        MapView mapView = findMap(root);
        mapView.getMapAsync(map -> {
            PointF point = map.getProjection().toScreenLocation(new LatLng(latitude, longitude));
            long now = SystemClock.uptimeMillis();
            mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
            mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point.x, point.y, 0));
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MapView findMap(View view) {
        if (view instanceof MapView) {
            return (MapView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MapView found = findMap(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first clock-like line of the text, like 14:57 or 00:05. */
    protected static String clockOf(String text) {
        for (String line : text.split("\n")) {
            if (line.matches("\\d\\d:\\d\\d")) {
                return line;
            }
        }
        return "";
    }

    /** Reads a private field the test can't reach otherwise. */
    protected static Object field(Object owner, String name) throws Exception {
        Class<?> type = owner.getClass();
        while (true) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
                if (type == null) {
                    throw e;
                }
            }
        }
    }

    /** The text of every shown TextView under the view, one per line. */
    protected static String textOf(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    protected static String textOf(Activity activity) {
        return textOf(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
