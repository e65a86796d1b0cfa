package com.renrizo.app.ui.ride;

import com.renrizo.app.ui.ride.model.RideRentalDuration;
import com.renrizo.app.ui.ride.model.RideRentalDurations;

import h.a.q.f_2;

import j.y.c.k_2;

import java.util.Map;

final class RideStateMapper<T, R> implements f_2 {

    public static final RideStateMapper instance = new RideStateMapper();

    @Override
    public Object a(Object durations) {
        return toRideState((Map) durations);
    }

    /**
     * Wraps the map unchanged; there is one result for each incoming map.
     */
    public final RideRentalDurations toRideState(Map<Integer, RideRentalDuration> durations) {
        k_2.e(durations, "it");
        return new RideRentalDurations(durations);
    }
}
