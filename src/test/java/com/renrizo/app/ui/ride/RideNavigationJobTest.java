/*
 * Opens the ride sheet for one rented bike and follows each of its exits in turn: the repair
 * report, the scanner for another bike and the help screen. After the bike is locked and the ride
 * is ended, it follows the last exit to the route details. Each exit is read from the next started
 * intent before the following click.
 */
package com.renrizo.app.ui.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cdphpcycle.R;
import com.renrizo.app.check.StartCheck;
import com.renrizo.app.common.Mode;
import com.renrizo.app.model.data.rental.RentAction;
import com.renrizo.app.uiroute.details.RouteDetailsActivity;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.rental.RideTestSupport;
import com.renrizo.app.ui.ride.help.RideHelpActivity;
import com.renrizo.app.ui.scantounlock.main.ScanToUnlockActivity;
import com.renrizo.app.uireport.ReportActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import stubserver.StubServer;

/** Report a repair, scan another bike, ride help, and the route details once the ride ends. */
public class RideNavigationJobTest extends RideTestSupport {

    @Test
    public void reportScanHelpAndRouteDetails() throws Exception {
        loginRider();
        rent("RB-0403", true);
        MainActivity screen = openRide();
        int rentalId = currentRentals().getItems().get(0).getId();

        click(screen, "Report a repair");
        Intent report = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The report gets the ridden vehicle's id; -1 only comes back when the extra is missing.
        assertEquals(403, report.getIntExtra("VehicleId", -1));

        click(screen, "Scan QR code");
        Intent scan = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScanToUnlockActivity.class.getName(), scan.getComponent().getClassName());
        // With one rental, under the limit, the scanner opens with a MultiRent action holding the
        // current rentals.
        assertEquals(rentalId, ((RentAction.MultiRent) scan.getParcelableExtra("ScanToUnlockData")).getCurrentRentals().getItems().get(0).getId());

        screen.findViewById(R.id.action_icon).performClick();
        Intent help = shadowOf(screen).getNextStartedActivity();
        assertEquals(RideHelpActivity.class.getName(), help.getComponent().getClassName());
        RideHelpActivity helpScreen = open(RideHelpActivity.class, help);
        String helpText = textOf(helpScreen);
        // The help screen shows the network's support phone and email.
        assertTrue(helpText, helpText.contains("+15035550100") && helpText.contains("support@bikeshare.example"));

        // Locking the bike and posting a ride check brings up the End ride choice.
        StubServer.lockVehicle(403);
        EventBus.getDefault().post(new StartCheck(Mode.RIDE));
        waitUntil("the locked bike's choices", () -> textOf(screen).contains("End ride"));
        click(screen, "End ride");
        Intent details = nextStarted(screen, RouteDetailsActivity.class);
        // Route details open for the rental that just ended; the -1 default makes a missing id
        // fail.
        assertEquals(rentalId, details.getIntExtra("RentalId", -1));
    }
}
