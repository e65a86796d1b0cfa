/*
 * Checks three rules of the ride screen, each from a fresh login. At two ongoing rentals, scanning
 * another bike is refused in place. Ending the only ride while a booking remains opens the rental
 * screen for that booking and closes the map. A hold that cannot reach the server shows the retry
 * notice.
 */
package com.renrizo.app.ui.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renrizo.app.check.StartCheck;
import com.renrizo.app.common.Mode;
import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.model.data.rentalsummary.RentalState;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.rental.RentalActivity;
import com.renrizo.app.ui.rental.RideTestSupport;
import com.renrizo.app.uitopnotification.MessageIds;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import stubserver.StubServer;

/** The ride screen's rental limit, its hand-on when only a booking is left, and a failed action's notice. */
public class RideRulesTest extends RideTestSupport {

    @Test
    public void atThePlansLimitScanningAnotherBikeSaysSo() {
        loginRider();
        rent("RB-0403", true);
        rent("RB-0404", true);
        MainActivity screen = openRide();

        click(screen, "Scan QR code");
        // No scanner starts; the limit message shows on this screen instead.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(textOf(screen).contains("You have reached the maximum number of rentals."));
    }

    @Test
    public void endingTheRideWithABookingLeftHandsOnToTheBooking() {
        loginRider();
        rent("RB-0403", true);
        // Passing false leaves this rental booked, as the assertion on the handed-on rentals
        // shows.
        rent("RB-0404", false);
        MainActivity screen = openRide();

        StubServer.lockVehicle(403);
        EventBus.getDefault().post(new StartCheck(Mode.RIDE));
        waitUntil("the locked bike's choices", () -> textOf(screen).contains("End ride"));
        click(screen, "End ride");
        // The rental screen gets the remaining rentals as a CurrentRentals extra, and its first
        // item is the booking.
        Intent next = nextStarted(screen);
        assertEquals(RentalActivity.class.getName(), next.getComponent().getClassName());
        CurrentRentals left = next.getParcelableExtra("CurrentRentals");
        assertEquals(RentalState.BOOKED, left.getItems().get(0).getState());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFailedHoldShowsTheRetryNotice() {
        loginRider();
        rent("RB-0403", true);
        MainActivity screen = openRide();
        StubServer.lockVehicle(403);
        EventBus.getDefault().post(new StartCheck(Mode.RIDE));
        waitUntil("the locked bike's choices", () -> textOf(screen).contains("Hold bike"));

        // The server is stopped only after the choices appear, so the lock poll succeeds and only
        // the hold request fails.
        StubServer.stop();
        click(screen, "Hold bike");
        String notice = screen.getString(MessageIds.messageRetry);
        // The screen text is matched against the upper-case form of the retry message.
        waitUntil("the notice", () -> textOf(screen).contains(notice.toUpperCase()));
    }
}
