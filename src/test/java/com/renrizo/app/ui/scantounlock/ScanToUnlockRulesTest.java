/*
 * Checks three scanner rules. Without camera access, the first open explains and asks, a denial
 * closes it, and the next open points to the app's settings instead. Each rent action (a booking's
 * unlock, a further rental and a hold's unlock) closes the scanner once the server shows its
 * change. A refused scan keeps the scanner open with the reason shown.
 */
package com.renrizo.app.ui.scantounlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.provider.Settings;

import com.renrizo.app.model.data.rental.RentAction;
import com.renrizo.app.model.data.rentalsummary.RentalState;
import com.renrizo.app.ui.rental.RideTestSupport;
import com.renrizo.app.ui.scantounlock.main.ScanToUnlockActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

/** The scanner's camera permission, the close rule of each rent action, and the errors it shows. */
public class ScanToUnlockRulesTest extends RideTestSupport {

    /**
     * Opens the scanner with the given action under the same extra key the ride screens use.
     */
    private ScanToUnlockActivity openScanner(RentAction action) {
        return open(ScanToUnlockActivity.class, new Intent(RuntimeEnvironment.getApplication(), ScanToUnlockActivity.class)
                .putExtra("ScanToUnlockData", action));
    }

    @Test
    public void withoutTheCameraItAsksFirstThenSendsToTheSettings() {
        loginRider();
        ScanToUnlockActivity first = openScanner(new RentAction.Rent((Location) null));
        String asking = textOf(first);
        // The first open shows the explanation and Continue, with no settings link.
        assertTrue(asking, asking.contains("Allow camera access to scan the QR code on the bike.") && !asking.contains("Open settings"));
        click(first, "Continue");
        ShadowActivity.PermissionsRequest request = shadowOf(first).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Feeds a denial straight back to the screen, which then closes.
        first.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(first.isFinishing());

        // This screen is opened after the denial, so the two halves must keep this order; this
        // time only the settings link shows.
        ScanToUnlockActivity second = openScanner(new RentAction.Rent((Location) null));
        String refused = textOf(second);
        assertTrue(refused, refused.contains("Turn on camera access") && !refused.contains("Continue"));
        click(second, "Open settings");
        Intent settings = shadowOf(second).getNextStartedActivityForResult().intent;
        // The settings screen opens for result on the app's details page.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    }

    @Test
    public void eachRentActionClosesOnceThePollSeesItsChange() throws Exception {
        loginRider();
        startMainService();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Passing false books the bike without unlocking it.
        rent("RB-0403", false);
        int rentalId = currentRentals().getItems().get(0).getId();

        // Scanning the booked bike's code under UnlockBooked turns the booking into a ride.
        ScanToUnlockActivity booked = openScanner(new RentAction.UnlockBooked(rentalId, null));
        scan(booked, "RB-0403");
        waitUntil("the booking's scanner closes", booked::isFinishing);
        assertEquals(RentalState.RENTED, currentRentals().getItems().get(0).getState());

        // MultiRent carries the current rentals, and a second bike's code adds a second rental.
        ScanToUnlockActivity another = openScanner(new RentAction.MultiRent(currentRentals(), null));
        scan(another, "RB-0404");
        waitUntil("the second rental's scanner closes", another::isFinishing);
        assertEquals(2, currentRentals().getItems().size());

        AtomicBoolean held = new AtomicBoolean();
        // reserveHub puts the first rental on hold. The flag is set from the completion callback,
        // which may run off the test thread, so an AtomicBoolean is polled.
        data().mapRepository().reserveHub(rentalId).subscribe(() -> held.set(true));
        waitUntil("the hold", held::get);
        ScanToUnlockActivity hold = openScanner(new RentAction.UnlockHold(rentalId, null));
        scan(hold, "RB-0403");
        waitUntil("the hold's scanner closes", hold::isFinishing);
        // The rental is looked up by id because two rentals now exist.
        assertEquals(RentalState.RENTED, currentRentals().findRental(rentalId).getState());
    }

    @Test
    public void aRefusedScanShowsTheReasonInTheBottomPanel() throws Exception {
        loginRider();
        startMainService();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        rent("RB-0403", true);
        rent("RB-0404", true);
        ScanToUnlockActivity screen = openScanner(new RentAction.MultiRent(currentRentals(), null));

        scan(screen, "RB-0403");
        // A bike this rider has already rented is refused.
        waitUntil("the rented bike's error", () -> textOf(screen).contains("This vehicle is not available"));
        scan(screen, "RB-0405");
        // At two rentals, another bike is refused by the limit.
        waitUntil("the limit's error", () -> textOf(screen).contains("You can have at most 2 rentals at a time"));
        StubServer.stop();
        // This is the same code as before, so only the stopped server changes the error.
        scan(screen, "RB-0405");
        waitUntil("the connectivity error", () -> textOf(screen).contains("You can't unlock a bike due to connectivity issues."));
        // None of the refusals closes the scanner.
        assertFalse(screen.isFinishing());
    }
}
