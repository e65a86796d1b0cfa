/*
 * Turns a fixed list of rentals into a stream of duration snapshots that is rebuilt once a second,
 * with the elapsed seconds added by the mapper.
 */
package com.renrizo.app.ui.ride;

import com.renrizo.app.model.data.rentalsummary.Rental;
import com.renrizo.app.ui.ride.model.RideRentalDurations;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Observes and combines rental durations over time. */
public final class RentalDurationsTimer {

    public final Observable<RideRentalDurations> observeRentalDurations(List<Rental> rentalDurations) {
        Intrinsics.checkNotNullParameter(rentalDurations, "rideRentals");
        // interval emits tick 0 at once and then one more tick each second. Since just gives a
        // single list, each tick produces one new snapshot. The stream never completes, so
        // subscribers must dispose of it.
        Observable<RideRentalDurations> state = Observable
                .combineLatest(Observable.just(rentalDurations),
                        Observable.interval(0L, 1L, TimeUnit.SECONDS),
                        RentalDurationsMapper.instance).map(RideStateMapper.instance);
        Intrinsics.checkNotNullExpressionValue(state, "Observable.combineLatest\u2026RideRentalDurations(it) }");
        return state;
    }

}
