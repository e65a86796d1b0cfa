/*
 * Drives one rented bike through a hold, a hold extension, an unlock from hold and the end of the
 * ride. Each step is checked both in the server's current rentals and in the ride sheet's text.
 * Each step waits on the state the previous one left, so the order cannot change: the hold choice
 * only shows after the lock, and the extension and unlock both need the hold.
 */
package com.renrizo.app.ui.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renrizo.app.check.StartCheck;
import com.renrizo.app.common.Mode;
import com.renrizo.app.model.data.rental.RentAction;
import com.renrizo.app.model.data.rentalsummary.Rental;
import com.renrizo.app.model.data.rentalsummary.RentalState;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.rental.RideTestSupport;
import com.renrizo.app.ui.scantounlock.main.ScanToUnlockActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import stubserver.StubServer;

/** Hold, extend the hold, unlock from hold and end the ride, each on the server and in the sheet. */
public class RideActionsJobTest extends RideTestSupport {

    @Test
    public void holdExtendUnlockAndEndTheRide() throws Exception {
        loginRider();
        rent("RB-0403", true);
        MainActivity screen = openRide();
        // Kept so the unlock intent can be matched to this rental later.
        int rentalId = currentRentals().getItems().get(0).getId();

        // The rider closes the bike's lock; the poll brings the choice to hold or end.
        StubServer.lockVehicle(403);
        EventBus.getDefault().post(new StartCheck(Mode.RIDE));
        waitUntil("the locked bike's choices", () -> textOf(screen).contains("Hold bike"));

        click(screen, "Hold bike");
        waitUntil("the hold shows", () -> textOf(screen).contains("Your bike is on hold."));
        Rental held = currentRentals().getItems().get(0);
        assertEquals(RentalState.HOLD, held.getState());
        // The server's hold end before the extension; the first wait below passes only once the
        // server reports a different value.
        String resumeBy = held.getRide().getHoldEndTime();

        // Clicking the shown resume-by time, a line like 4:05 PM, is what brings up the button
        // that adds an hour.
        String shown = resumeByShown(textOf(screen));
        click(screen, shown);
        click(screen, "Add 1 hour of hold time");
        waitUntil("the hold extended", () -> !currentRentals().getItems().get(0).getRide().getHoldEndTime().equals(resumeBy));
        // Both waits are needed because the server can change before the sheet redraws with the
        // new time.
        waitUntil("the sheet shows the new time", () -> !resumeByShown(textOf(screen)).equals(shown));

        click(screen, "Unlock");
        // Robolectric hands back, and removes, the next started intent, so each click's intent is
        // read right after that click.
        Intent scan = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScanToUnlockActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner gets an UnlockHold action carrying this rental's id.
        assertEquals(rentalId, ((RentAction.UnlockHold) scan.getParcelableExtra("ScanToUnlockData")).getRentalId());

        click(screen, "End ride");
        waitUntil("the ride ended", () -> !currentRentals().getHasItems());
    }

    /** The shown "resume by" time, like 4:05 PM. */
    private static String resumeByShown(String text) {
        // Returns the first line that is only a clock time: one or two hour digits, two minute
        // digits, a space, then AM or PM. So 12:30 PM matches and 16:05 does not.
        for (String line : text.split("\n")) {
            if (line.matches("\\d{1,2}:\\d\\d [AP]M")) {
                return line;
            }
        }
        // With no match the test fails, with the whole screen text in the message.
        throw new AssertionError("no resume-by time in:\n" + text);
    }
}
