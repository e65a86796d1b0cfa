/*
 * Checks location telemetry end to end and through the sender alone. The first test fixes a
 * location, logs in and opens the main screen, then reads the first report the server recorded.
 * The second builds the sender from EyeballModule and sends while the server is down, then after
 * it is back, then once more.
 */
package com.renrizo.app.eyeball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.renrizo.app.eyeball.di.EyeballModule;
import com.renrizo.app.service.StartJobTestSupport;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.splash.SplashActivity;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Location telemetry: the main map's report of where the rider is and how far the nearest vehicle. */
public class TelemetryJobTest extends StartJobTestSupport {

    @Test
    public void theMainMapSendsTheRidersLocationAndTheNearestVehicle() throws Exception {
        // Permission and a simulated GPS fix are set before the main screen opens, so its first
        // location read finds this position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(45.5231);
        here.setLongitude(-122.6851);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        loginRider();
        startMainService();
        Robolectric.buildActivity(MainActivity.class, nextScreen(SplashActivity.class, null)).setup();
        // The server's telemetry list is held by reference, so the wait below sees reports
        // appended after this line.
        List<?> telemetry = (List<?>) field(serverState(), "telemetry");
        waitUntil("the telemetry", () -> !telemetry.isEmpty());
        JsonObject sent = (JsonObject) telemetry.get(0);
        assertEquals(1001, sent.get("users").getAsInt());
        assertEquals(45.5231, sent.get("lat").getAsDouble(), 1e-9);
        assertEquals(-122.6851, sent.get("long").getAsDouble(), 1e-9);
        assertEquals(13, sent.get("distance").getAsInt()); // to E-bike 404, the nearest
        assertEquals(122, sent.get("network_id").getAsInt());
        // The timestamp is in seconds, so it is compared with the current milliseconds divided by
        // 1000, allowing up to 60 seconds of difference.
        assertTrue(Math.abs(sent.get("timestamp").getAsLong() - System.currentTimeMillis() / 1000) < 60);
    }

    @Test
    public void aFailedSendMayBeRepeatedButASuccessfulOneIsTheLast() throws Exception {
        // The sender is wired by hand from the module's providers, using the test's HTTP client
        // and Gson, so no screen takes part.
        EyeballModule module = new EyeballModule();
        EyeballLocationSender sender = module.provideEyeballInteractor(
                module.provideEyeballRepository(module.provideEyeballApi(data().okHttpClient(), data().gson())));
        // Takes the server down and keeps a Callable that brings it back up.
        Callable<String> restart = stopServerForNow();
        sender.sendLocation(1001, 45.5231, -122.6851, 13, 122, 1797289349);
        shadowOf(Looper.getMainLooper()).idle();
        // A failed send leaves the state INACTIVE, and the next sendLocation then tries again.
        assertEquals(EyeballLocationSender.SendState.INACTIVE, sender.getSendState());
        restart.call();
        // Read after the restart, so this is the list of the running server.
        List<?> telemetry = (List<?>) field(serverState(), "telemetry");
        sender.sendLocation(1001, 45.5231, -122.6851, 13, 122, 1797289349);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EyeballLocationSender.SendState.SUCCESS, sender.getSendState());
        sender.sendLocation(1001, 45.5300, -122.6800, 40, 122, 1797289400);
        shadowOf(Looper.getMainLooper()).idle();
        // The third send, made after SUCCESS, adds nothing: the list still holds only the second
        // send's report.
        assertEquals(1, telemetry.size());
    }
}
