package com.renrizo.app.ui.ride;

import com.renrizo.app.model.data.rentalsummary.Rental;
import com.renrizo.app.ui.ride.model.RideRentalDurations;

import h.a.g_2;

import j.y.c.k_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Observes and combines rental durations over time. */
public final class RentalDurationsTimer {

    /**
     * Combines the list with a counter that starts at 0 and steps once per second. Each counter
     * value is the seconds offset added to non-ending rentals.
     */
    public final g_2<RideRentalDurations> observeRentalDurations(List<Rental> rentalDurations) {
        k_2.e(rentalDurations, "rideRentals");
        g_2<RideRentalDurations> state = g_2
                .h(g_2.R(rentalDurations),
                        g_2.P(0L, 1L, TimeUnit.SECONDS),
                        RentalDurationsMapper.instance).S(RideStateMapper.instance);
        k_2.d(state, "Observable.combineLatest\u2026RideRentalDurations(it) }");
        return state;
    }

}
