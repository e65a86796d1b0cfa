/*
 * Turns a list of rentals and a count of elapsed seconds into a map from rental id to its current
 * duration and state. Rentals in the ending state keep their recorded duration, and all other
 * rentals have the seconds added. A shared instance serves as the combiner for the once-a-second
 * timer stream.
 */
package com.renrizo.app.ui.ride;

import com.renrizo.app.model.data.rentalsummary.Rental;
import com.renrizo.app.model.data.rentalsummary.RentalState;
import com.renrizo.app.ui.ride.model.RideRentalDuration;

import io.reactivex.functions.BiFunction;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RentalDurationsMapper<T1, T2, R> implements BiFunction {

    public static final RentalDurationsMapper instance = new RentalDurationsMapper();

    @Override
    public Object apply(Object rentals, Object seconds) {
        // The seconds arrive as a boxed Number, and the interval source emits Long, so longValue
        // reads them without loss.
        return buildDurationMap((List) rentals, ((Number) seconds).longValue());
    }

    public final Map<Integer, RideRentalDuration> buildDurationMap(List<Rental> rentals,
            long offsetInSeconds) {
        Intrinsics.checkNotNullParameter(rentals, "rentals");
        // The capacity is sized for the list size and is at least 16. For example, 10 rentals give
        // 10 / 0.75 + 1 = 14, which is raised to 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(rentals, 10)), 16);
        Map<Integer, RideRentalDuration> details = new LinkedHashMap<>(capacity);
        Iterator<Rental> iterator = rentals.iterator();

        while (iterator.hasNext()) {
            Rental rental = iterator.next();
            RideRentalDuration duration;
            // Ending rentals keep their recorded duration; the others advance with the timer.
            if (rental.getState() == RentalState.ENDING_RENTAL) {
                duration = new RideRentalDuration(rental.getDuration(), rental.getState());
            } else {
                // For example, a recorded duration of 120 at tick 5 gives 125. The offset is cast
                // to int before it is added.
                duration = new RideRentalDuration(rental.getDuration() + (int) offsetInSeconds,
                        rental.getState());
            }
            // If two rentals share an id, the later one replaces the earlier value, but the entry
            // keeps its first insertion position.
            details.put(rental.getId(), duration);
        }
        return details;
    }
}
