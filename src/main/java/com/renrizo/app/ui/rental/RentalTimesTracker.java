/*
 * Builds a per-second stream of each booking's remaining time from a list of rentals, passing each
 * tick through the decrementer, then the clamper, then the state mapper.
 */
package com.renrizo.app.ui.rental;

import com.renrizo.app.model.data.rentalsummary.Rental;
import com.renrizo.app.ui.rental.booking.BookingRentalTimesLeft;

import io.reactivex.Observable;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class RentalTimesTracker {

    // Counts each booking's time left down once per second, never below zero.
    public final Observable<BookingRentalTimesLeft> createTimesLeftStream(List<Rental> bookingRentals) {
        // Sizes the map from the list size, with a floor of 16.
        int capacity = kotlin.ranges.RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(bookingRentals, 10)), 16);
        Map<Integer, Integer> initTimesLeft = new LinkedHashMap<>(capacity);

        for (Rental rental : bookingRentals) {
            Integer id = rental.getId();
            Rental.Booking booking = rental.getBooking();
            // A rental without a booking starts at 0, and a repeated id keeps the last rental's
            // value.
            initTimesLeft.put(id, booking != null ? booking.getTimeLeft() : 0);
        }

        // interval emits 0 first, so the initial values appear at once; tick n subtracts n from
        // the unchanged initial map. For example, 90 seconds left becomes 85 at tick 5 and -10 at
        // tick 100, which the next step clamps to 0.
        Observable timesLeft = Observable.combineLatest(
            Observable.just(initTimesLeft), Observable.interval(0L, 1L, TimeUnit.SECONDS),
            TimesLeftDecrementer.INSTANCE
        );

        timesLeft = timesLeft.map(TimesLeftClamper.INSTANCE);

        return timesLeft.map(TimesLeftStateMapper.INSTANCE);
    }
}
