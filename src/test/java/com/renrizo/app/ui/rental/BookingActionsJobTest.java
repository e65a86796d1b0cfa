/*
 * Exercises a booked rider's actions against the seeded server through openBooking from
 * RideTestSupport. Each button is checked by the intent it starts, and server state is checked
 * through currentRentals. The hand-on test starts the ride on the server and posts StartCheck, so
 * the screen learns of it only through the poll. The last test recreates the booking screen and
 * reads the map camera back through getMapAsync.
 */
package com.renrizo.app.ui.rental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.renrizo.app.check.StartCheck;
import com.renrizo.app.common.Mode;
import com.renrizo.app.domain.IdentificationMethod;
import com.renrizo.app.model.data.rental.RentAction;
import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.scantounlock.main.ScanToUnlockActivity;
import com.renrizo.app.uireport.ReportActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The booking's unlock, report and cancel, and the hand-on to the ride once the poll sees it. */
public class BookingActionsJobTest extends RideTestSupport {

    @Test
    public void unlockReportAndCancelTheBooking() {
        RentalActivity screen = openBooking();
        // The booking's rental id as the server has it, which the unlock action must carry.
        int rentalId = currentRentals().getItems().get(0).getId();

        click(screen, "Scan QR code");
        // Scan QR code doesn't unlock anything itself; it opens ScanToUnlockActivity with a
        // RentAction.
        Intent scan = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScanToUnlockActivity.class.getName(), scan.getComponent().getClassName());
        RentAction action = scan.getParcelableExtra("ScanToUnlockData");
        // The cast throws if the action is any RentAction other than UnlockBooked.
        assertEquals(rentalId, ((RentAction.UnlockBooked) action).getRentalId());

        click(screen, "Report a repair");
        Intent report = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The default of -1 makes a missing VehicleId fail; 403 is the booked E-bike.
        assertEquals(403, report.getIntExtra("VehicleId", -1));

        click(screen, "Cancel reservation");
        Intent main = nextStarted(screen);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The default of true makes a missing IsMainActivityRiding extra fail.
        assertFalse(main.getBooleanExtra("IsMainActivityRiding", true));
        // After cancelling, the server has no current rentals left.
        assertFalse(currentRentals().getHasItems());
    }

    @Test
    public void theBookingTurnedRideHandsOnToTheRide() {
        RentalActivity screen = openBooking();
        int rentalId = currentRentals().getItems().get(0).getId();
        // Starts the ride on the server directly, so the screen can only learn of it from the next
        // poll.
        fetch(data().rentalRepository().startRental(rentalId, IdentificationMethod.QR_CODE, "RB-0403", null));

        // StartCheck in RENTAL mode is posted so that check runs now.
        EventBus.getDefault().post(new StartCheck(Mode.RENTAL));
        Intent main = nextStarted(screen);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("IsMainActivityRiding", false));
        // The intent carries the rentals, and its first item must be the same rental id.
        CurrentRentals rentals = main.getParcelableExtra("CurrentRentals");
        assertEquals(rentalId, rentals.getItems().get(0).getId());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theBookingTurnedKeepsItsMapOnTheBike() {
        loginRider();
        rent("RB-0403", false);
        startMainService();
        // The ActivityController is kept so the activity can be recreated later.
        ActivityController<RentalActivity> booking = start(RentalActivity.class, startFromSplash());
        waitUntil("the booking shows", () -> textOf(booking.get()).contains("E-bike 403"));

        // Recreating builds a new activity instance, which must put its camera back on the bike.
        booking.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        CameraPosition[] camera = new CameraPosition[1];
        // The map arrives through a callback on the main looper, so camera[0] is set only after
        // the idle that follows.
        find(booking.get().getWindow().getDecorView(), MapView.class).getMapAsync(map -> camera[0] = map.getCameraPosition());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new LatLng(45.5189, -122.6793), camera[0].target);
        // Zoom is compared within 0.01, since it is a double.
        assertEquals(14, camera[0].zoom, 0.01);
    }
}
