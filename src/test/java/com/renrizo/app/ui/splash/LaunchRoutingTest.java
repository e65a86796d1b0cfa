/*
 * Checks where the splash screen sends the rider by building it against the test server and
 * reading the intent it starts. Each test first sets the server's state, logging the rider in or
 * renting a bike, then reads the next screen and its extras.
 */
package com.renrizo.app.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cdphpcycle.R;
import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.o.j.token.Token;
import com.renrizo.app.service.StartJobTestSupport;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.rental.RentalActivity;
import com.renrizo.app.ui.ride.RideFragment;

import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Launch routing: where the splash hands the rider on to, from the server's answer. */
public class LaunchRoutingTest extends StartJobTestSupport {

    @Test
    public void aBookedBikeOpensTheBookingScreen() {
        loginRider();
        rent("RB-0401", false);
        // With false, the rental stays booked, and the splash starts the booking screen with the
        // current rentals. Vehicle id 401 comes back from the rental made for RB-0401.
        Intent next = nextScreen(SplashActivity.class, null);
        assertEquals(RentalActivity.class.getName(), next.getComponent().getClassName());
        CurrentRentals rentals = next.getParcelableExtra("CurrentRentals");
        assertEquals(401, rentals.getItems().get(0).getVehicle().getId());
    }

    @Test
    public void aRiderGoesToTheMainScreenWithOrWithoutARide() {
        loginRider();
        Intent next = nextScreen(SplashActivity.class, null);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The default is true, so the assert passes only if the extra is present and false.
        assertFalse(next.getBooleanExtra("IsMainActivityRiding", true));
        rent("RB-0403", true);
        next = nextScreen(SplashActivity.class, null);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Here the default is false, so the extra must be present and true once a rental made with
        // true is current.
        assertTrue(next.getBooleanExtra("IsMainActivityRiding", false));
        assertEquals(1, ((CurrentRentals) next.getParcelableExtra("CurrentRentals")).getItems().size());
        // Building MainActivity from the same intent shows that these extras put the ride screen
        // in its content frame.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame_layout) instanceof RideFragment);
    }

    @Test
    public void aRejectedSessionLogsOutAndGoesOnAsAGuest() {
        // The stored session holds a token the server does not accept. After the splash the rider
        // is logged out and still sent to the main screen.
        data().settingsStore().login(new Token("expired", "Bearer", null, null, null), loginRider().getUser());
        Intent next = nextScreen(SplashActivity.class, null);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(data().settingsStore().isLoggedIn());
    }

    @Test
    public void anotherErrorShowsANoticeAndRetries() throws Exception {
        loginRider();
        TestScheduler clock = rxClock();
        Callable<String> restart = stopServerForNow();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Running the main looper's queued work delivers the failed request, so the retry notice
        // is on screen before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(textOf(splash).contains("TAP TO RETRY"));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The server is restarted and the rider logged in again before the retry, so the retried
        // request succeeds.
        restart.call();
        loginRider();
        // The retry is scheduled on the Rx test scheduler, so moving that clock forward fires it
        // without a real wait.
        advance(clock, 4);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(data().settingsStore().isLoggedIn());
    }
}
