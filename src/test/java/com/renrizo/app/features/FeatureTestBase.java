/*
 * Offers helpers the feature tests call on top of AppTestBase. settle and await move the main
 * looper's clock so posted work runs. startProgram and startMain open the launcher and then the
 * main screen, open and tapText drive screens, and ride makes a complete ride on the server
 * through its HTTP API.
 */
package com.renrizo.app.features;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.renrizo.app.testing.AppTestBase;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.main.MainFragment;
import com.renrizo.app.ui.splash.SplashActivity;

import java.io.IOException;
import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * What the feature screens' tests share: the program started at its launcher activity, the
 * screens it hands on to, what they show, and rides finished on the stand-in server.
 */
public abstract class FeatureTestBase extends AppTestBase {

    /** Runs the main looper and lets its clock move on, so layouts, animations and posted work run. */
    protected static void settle() {
        // Five steps of 20 ms advance the looper clock by 100 ms in all, running delayed messages
        // that fall due in that span.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Waits for the app's background calls while the main looper and its clock move on. */
    protected static void await(String what, java.util.function.BooleanSupplier condition) {
        // settle runs before every check, so the condition sees what the main thread did with the
        // background results.
        waitUntil(what, () -> {
            settle();
            return condition.getAsBoolean();
        });
    }

    /**
     * Starts the program at its launcher activity and opens the main screen it hands on to, as on
     * a device: MainService runs for the screens that bind it, location is granted with a fix at
     * network 122's centre, and the map has loaded its networks.
     */
    protected MainActivity startMain() {
        // The splash's started intent, checked against MainActivity.class by nextStarted, is the
        // intent the main screen is built with.
        MainActivity activity = open(MainActivity.class, nextStarted(startProgram(), MainActivity.class));
        // Ready means the shown fragment is a MainFragment whose main data holds at least one
        // rental.
        await("the map's networks", () -> {
            Fragment map = shown(activity);
            return map instanceof MainFragment && !((MainFragment) map).getMainData().getRentals().isEmpty();
        });
        return activity;
    }

    /** Starts the program at its launcher activity, which hands on to the screen the rider's state asks for. */
    protected SplashActivity startProgram() {
        hostDevice();
        return open(SplashActivity.class, null);
    }

    /** Opens the screen as the system does for the intent; the test's end closes it again. */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        // start comes from AppTestBase. The settle afterwards runs work posted during setup before
        // the screen is returned.
        T screen = start(type, intent).get();
        settle();
        return screen;
    }

    protected static Fragment shown(FragmentActivity activity, int containerId) {
        // Returns null when no fragment is attached to that container.
        return activity.getSupportFragmentManager().findFragmentById(containerId);
    }

    /** Taps the shown text as a rider does: the nearest clickable view holding it. */
    protected static void tapText(View root, String text) {
        clickText(root, text);
        settle();
    }

    /**
     * A ride of the logged-in rider on the server, as the phone's calls make it: the vehicle with
     * this QR code rented and unlocked, positions sent along the way, a pause half way when asked,
     * then finished. Its route is on the server afterwards.
     */
    protected static void ride(String qrCode, boolean pause) throws IOException {
        // Rents by QR code with unlock requested, as the rider whose token appToken supplies.
        serverCall("POST", "api/vehicles/rent", new FormBody.Builder().add("vehicle_identifier_type", "qr_code")
                .add("vehicle_identifier", qrCode).add("unlock_vehicle", "true").build(), appToken());
        // The rental id is taken from the first item of the current rentals. This relies on the
        // rent call above having made one; with no items, get(0) throws.
        int rentalId = api("api/rentals/current", appToken())
                .getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsInt();
        move(45.5300, -122.6760);
        // A pause is a hold followed by an unlock on the same rental, placed between the two moves
        // so the route has a held stretch.
        if (pause) {
            serverCall("PATCH", "api/rentals/" + rentalId + "/hold", new FormBody.Builder().build(), appToken());
            serverCall("PATCH", "api/rentals/" + rentalId + "/unlock", new FormBody.Builder().build(), appToken());
        }
        move(45.5320, -122.6740);
        // Finishing comes last, after every position has been sent, and closes the rental.
        serverCall("PATCH", "api/rentals/" + rentalId + "/finish", new FormBody.Builder().build(), appToken());
    }

    private static void move(double lat, double lng) throws IOException {
        // The position is sent as JSON of the form {content: {lat, long}}, with the key long
        // rather than lng.
        JsonObject position = new JsonObject();
        position.addProperty("lat", lat);
        position.addProperty("long", lng);
        JsonObject content = new JsonObject();
        content.add("content", position);
        serverCall("POST", "eyeball/eyeball_data", RequestBody.create(content.toString(), MediaType.get("application/json")), appToken());
    }
}
