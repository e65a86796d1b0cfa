/*
 * Maps rental ids to their remaining time. It answers two questions: the time left for one rental,
 * with 0 when the id is absent, and whether a list of rentals has exactly the ids the map holds.
 */
package com.renrizo.app.ui.rental.booking;

import com.renrizo.app.model.data.rentalsummary.Rental;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class BookingRentalTimesLeft {
    private final Map<Integer, Integer> rentalIdTimeLeftMap;

    public final boolean matchesRentals(List<Rental> rentals) {
        Intrinsics.checkNotNullParameter(rentals, "rentals");

        Collection<Integer> idList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rentals, 10));
        Iterator<Rental> iterator = rentals.iterator();

        while(iterator.hasNext()) {
            Rental rental = iterator.next();
            idList.add(rental.getId());
        }

        // The rental ids, in list order, must equal the map's keys in the map's iteration order. A
        // reordered, missing, extra or repeated id gives false, and an empty list matches only an
        // empty map.
        return Intrinsics.areEqual(idList, CollectionsKt.toList(this.rentalIdTimeLeftMap.keySet()));
    }

    public final int getTimeLeft(int rentalId) {
        Integer timeLeft = this.rentalIdTimeLeftMap.get(rentalId);
        // An absent id, or one mapped to null, reads as 0 rather than failing.
        return timeLeft != null ? timeLeft : 0;
    }

    public BookingRentalTimesLeft(Map<Integer, Integer> rentalIdTimeLeftMap) {
        Intrinsics.checkNotNullParameter(rentalIdTimeLeftMap, "rentalIdTimeLeftMap");
        // Keeps the given map itself, so changes made to it later affect both methods.
        this.rentalIdTimeLeftMap = rentalIdTimeLeftMap;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BookingRentalTimesLeft) {
                BookingRentalTimesLeft that = (BookingRentalTimesLeft)other;
                if (Intrinsics.areEqual(this.rentalIdTimeLeftMap, that.rentalIdTimeLeftMap)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Map<Integer, Integer> map = this.rentalIdTimeLeftMap;
        return map != null ? map.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "BookingRentalTimesLeft(rentalIdTimeLeftMap=" + this.rentalIdTimeLeftMap + ")";
    }
}
