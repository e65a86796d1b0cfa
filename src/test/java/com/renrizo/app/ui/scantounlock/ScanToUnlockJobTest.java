/*
 * Opens the scanner as the map's scan button does, scans an unknown code and then a real one, and
 * checks the server's current rentals after each. The main service is started first, since the
 * screen closes only when the poll sees the rental. Camera permission is granted beforehand so the
 * scanner opens without asking.
 */
package com.renrizo.app.ui.scantounlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.location.Location;

import com.renrizo.app.model.data.rental.RentAction;
import com.renrizo.app.model.data.rentalsummary.RentalState;
import com.renrizo.app.ui.rental.RideTestSupport;
import com.renrizo.app.ui.scantounlock.main.ScanToUnlockActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** A scanned code rents the vehicle and the screen closes when the poll sees it; an unknown code shows in the bottom panel. */
public class ScanToUnlockJobTest extends RideTestSupport {

    @Test
    public void aScannedCodeRentsTheVehicleAndAnUnknownOneShowsTheError() throws Exception {
        loginRider();
        startMainService();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // As the map's scan button opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanToUnlockActivity.class)
                .putExtra("ScanToUnlockData", new RentAction.Rent((Location) null));
        ScanToUnlockActivity screen = open(ScanToUnlockActivity.class, intent);

        scan(screen, "RB-9999");
        waitUntil("the error shows", () -> textOf(screen).contains("No vehicle matches this qr code"));
        // The unknown code leaves the rider with no rental.
        assertFalse(currentRentals().getHasItems());

        scan(screen, "RB-0404");
        // Closing waits on the poll, so isFinishing is polled rather than asserted at once.
        waitUntil("the screen closes", screen::isFinishing);
        assertEquals(404, currentRentals().getItems().get(0).getVehicleId());
        // The one rental is for the scanned vehicle and is already rented.
        assertEquals(RentalState.RENTED, currentRentals().getItems().get(0).getState());
    }
}
