/*
 * Checks two booking rules. First, RentalTimesTracker's countdown stream, driven by the
 * TestScheduler from rxClock, counts down from the server's time left and stops at zero. Second, a
 * cancel that fails because the stub server is stopped shows the retry notice and leaves the
 * booking on screen.
 */
package com.renrizo.app.ui.rental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renrizo.app.model.data.rentalsummary.Rental;
import com.renrizo.app.ui.rental.booking.BookingRentalTimesLeft;
import com.renrizo.app.uitopnotification.MessageIds;

import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.TestScheduler;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import stubserver.StubServer;

/** The booking's countdown, and a failed cancel's notice. */
public class BookingRulesTest extends RideTestSupport {

    @Test
    public void theCountdownTicksEachSecondFromTheServersTimeLeftAndStopsAtZero() {
        loginRider();
        rent("RB-0403", false);
        Rental booking = currentRentals().getItems().get(0);
        int start = booking.getBooking().getTimeLeft();
        // A fresh booking reports at most 900 seconds left, and only slightly less by the time it
        // is read.
        assertTrue(start > 890 && start <= 900);
        TestScheduler clock = rxClock();

        // The stream emits the starting value first, so index 2 is the value after two one-second
        // ticks.
        TestObserver<BookingRentalTimesLeft> times = new RentalTimesTracker().createTimesLeftStream(List.of(booking)).test();
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        assertEquals(start - 2, times.values().get(2).getTimeLeft(booking.getId()));
        // Advancing 5 seconds past the remaining time checks that the last value is 0 and not
        // negative.
        clock.advanceTimeBy(start + 5, TimeUnit.SECONDS);
        assertEquals(0, times.values().get(times.valueCount() - 1).getTimeLeft(booking.getId()));
    }

    @Test
    public void aFailedCancelShowsTheRetryNoticeAndKeepsTheBooking() {
        RentalActivity screen = openBooking();

        // Stopping the stub server makes the cancel request fail.
        StubServer.stop();
        click(screen, "Cancel reservation");
        String notice = screen.getString(MessageIds.messageRetry);
        // The notice appears in upper case, so the resource string is upper-cased before matching.
        waitUntil("the notice", () -> textOf(screen).contains(notice.toUpperCase()));
        assertTrue(textOf(screen).contains("E-bike 403"));
        assertTrue(!screen.isFinishing());
    }
}
