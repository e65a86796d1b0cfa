/*
 * Holds the list of RideRental items for the rider's current rentals. The second constructor maps
 * each domain Rental to a RideRental in input order, passing every item the same durations,
 * network, user and formatters. Equality, hashing and the text form depend only on the item list.
 */
package com.renrizo.app.ui.ride.model;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.data.rentalsummary.Rental;
import com.renrizo.app.o.j.user.User;
import com.renrizo.app.ride.DateTimeHelper;
import com.renrizo.app.ride.NumberFormatter;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RideCurrentRentals {
    private final List<RideRental> items;

    public RideCurrentRentals(List<RideRental> items) {
        // Stores the given list reference as is, so later changes to that list show through
        // getItems.
        this.items = items;
    }

    public RideCurrentRentals(final List<Rental> rideRentals,
                              final RideRentalDurations durations,
                              final Network network,
                              final User user,
                              final DateTimeHelper dateTimeHelper,
                              final NumberFormatter numberHelper) {
        // collectionSizeOrDefault returns the real size for any Collection, so the capacity equals
        // the rental count. An empty input yields an empty item list.
        ArrayList<RideRental> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rideRentals, 10));
        for (Rental rental : rideRentals) {
            list.add(new RideRental(rental, durations, network, user, dateTimeHelper, numberHelper));
        }
        // The field holds the freshly built ArrayList, not the input list.
        this.items = list;
    }

    public final List<RideRental> getItems() {
        return items;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RideCurrentRentals)) return false;
        RideCurrentRentals rideCurrentRentals = (RideCurrentRentals) other;
        return Intrinsics.areEqual(items, rideCurrentRentals.items);
    }

    @Override
    public int hashCode() {
        return items != null ? items.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RideCurrentRentals(items=" + items + ")";
    }
}
