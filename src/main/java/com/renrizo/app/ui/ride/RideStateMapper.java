/*
 * Wraps each map of rental durations in a RideRentalDurations. A shared stateless instance serves
 * as the mapping step of the duration timer stream.
 */
package com.renrizo.app.ui.ride;

import com.renrizo.app.ui.ride.model.RideRentalDuration;
import com.renrizo.app.ui.ride.model.RideRentalDurations;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

final class RideStateMapper<T, R> implements Function {

    public static final RideStateMapper instance = new RideStateMapper();

    @Override
    public Object apply(Object durations) {
        // Any input that is not a Map fails this cast with ClassCastException.
        return toRideState((Map) durations);
    }

    public final RideRentalDurations toRideState(Map<Integer, RideRentalDuration> durations) {
        Intrinsics.checkNotNullParameter(durations, "it");
        return new RideRentalDurations(durations);
    }
}
