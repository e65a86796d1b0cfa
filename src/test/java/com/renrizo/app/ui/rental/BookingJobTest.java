/*
 * Follows a booked rider from launch. The rider logs in, books E-bike 403 on the server, starts
 * the poll service and is placed near the bike. The splash must then hand on to RentalActivity.
 * There the test checks the screen's text, the booked-bike symbol on the map, a countdown that
 * starts near 15:00 and ticks down, and a walking route drawn through the annotations manager's
 * line manager.
 */
package com.renrizo.app.ui.rental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.mapbox.mapboxsdk.plugins.annotation.LineManager;

import org.junit.Test;

/** A booked rider's splash hands on to the booking: the bike, its countdown, the walking route and the steps. */
public class BookingJobTest extends RideTestSupport {

    @Test
    public void bookedRiderSeesTheBikeWithItsCountdownRouteAndSteps() throws Exception {
        loginRider();
        rent("RB-0403", false);
        startMainService();
        // Placing the rider near the bike gives the walking route a start point.
        riderAt(45.5170, -122.6810);

        Intent next = startFromSplash();
        assertEquals(RentalActivity.class.getName(), next.getComponent().getClassName());
        RentalActivity screen = open(RentalActivity.class, next);
        waitUntil("the booking shows", () -> textOf(screen).contains("E-bike 403"));
        String text = textOf(screen);
        assertTrue(text, text.contains("82%") && text.contains("$0.00")
                && !text.contains("4\n3\n2\n1\n") && text.contains("Scan QR code")
                && text.contains("Unlock the bike"));
        // Some symbol layer must hold exactly one feature, whose icon-image is BikeBookedIcon.
        assertTrue(mapSymbols(screen.getWindow().getDecorView()).values().stream().anyMatch(symbols -> symbols.size() == 1
                && "BikeBookedIcon".equals(symbols.get(0).getStringProperty("icon-image"))));
        String left = clockOf(text);
        // A second may pass before the read, so 15:00 or any 14:xx is accepted.
        assertTrue(text, left.startsWith("14:") || left.equals("15:00"));
        // String comparison works here because both clocks are fixed-width mm:ss.
        waitUntil("the countdown ticks", () -> clockOf(textOf(screen)).compareTo(left) < 0);

        // lineManager is read by reflection from the screen's annotations manager.
        LineManager lines = (LineManager) field(screen.annotationsManager, "lineManager");
        waitUntil("the walking route drawn", () -> lines.getAnnotations().size() == 1);
        // The route's distance text, which contains "mi)", appears once the route is drawn.
        assertTrue(textOf(screen).contains("mi)"));
    }
}
