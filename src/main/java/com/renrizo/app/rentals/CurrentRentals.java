package com.renrizo.app.rentals;

import com.google.gson.annotations.SerializedName;

import com.renrizo.app.model.data.rentalsummary.Rental;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CurrentRentals {
    @SerializedName("items")
    private List<RentalEntity> items;

    /**
     * Maps each item in order to its domain Rental. items must be non-null here; an empty list
     * gives a CurrentRentals with no rentals.
     */
    public final com.renrizo.app.model.data.rentalsummary.CurrentRentals toDomain() {
        Iterable<RentalEntity> rentals = this.items;
        // Presizes to the list size, or to 10 when items is an Iterable that is not a Collection.
        ArrayList<Rental> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rentals, 10));
        for (RentalEntity rental : rentals) {
            // Each element converts itself through mapToDomain, and the results keep the list's
            // order.
            destination.add(rental.mapToDomain());
        }
        return new com.renrizo.app.model.data.rentalsummary.CurrentRentals(destination);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof CurrentRentals)) {
                return false;
            }
            CurrentRentals currentRentals = (CurrentRentals) other;
            if (!Intrinsics.areEqual(this.items, currentRentals.items)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null list hashes to 0, matching equals, which treats two null lists as equal.
        List<RentalEntity> list = this.items;
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "CurrentRentals(items=" + this.items + ")";
    }
}
