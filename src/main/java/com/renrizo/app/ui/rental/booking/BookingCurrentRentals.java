/*
 * Holds the list of booking rows for the rentals in progress, either taken as given or built from
 * raw rentals. The second constructor maps each rental, in input order, to one BookingRental and
 * hands the new list to the first constructor. Every row shares the same times-left map, network,
 * user and formatters. Equality and hashing follow the list, so two instances with equal rows in
 * the same order are equal.
 */
package com.renrizo.app.ui.rental.booking;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.data.rentalsummary.Rental;
import com.renrizo.app.o.j.user.User;
import com.renrizo.app.ride.DateTimeHelper;
import com.renrizo.app.ride.NumberFormatter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class BookingCurrentRentals {
    private final List<BookingRental> items;

    public final List<BookingRental> getItems() {
        return this.items;
    }

    /**
     * Keeps the passed list reference itself, not a copy, so later changes made to that list show
     * through getItems.
     */
    public BookingCurrentRentals(List<BookingRental> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }

    public BookingCurrentRentals(List<Rental> bookingRentals, BookingRentalTimesLeft timesLeft, Network network, User user, NumberFormatter numberHelper, DateTimeHelper dateTimeHelper) {
        this(createItems(bookingRentals, timesLeft, network, user, numberHelper, dateTimeHelper));
    }

    private static List<BookingRental> createItems(List<Rental> bookingRentals, BookingRentalTimesLeft timesLeft, Network network, User user, NumberFormatter numberHelper, DateTimeHelper dateTimeHelper) {
        Intrinsics.checkNotNullParameter(bookingRentals, "bookingRentals");
        Intrinsics.checkNotNullParameter(timesLeft, "timesLeft");
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(numberHelper, "numberHelper");
        Intrinsics.checkNotNullParameter(dateTimeHelper, "dateTimeHelper");

        // The new list is sized to the input list's size up front; an empty input gives an empty
        // result rather than an error.
        Collection<BookingRental> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bookingRentals, 10));
        Iterator<Rental> iterator = bookingRentals.iterator();

        while(iterator.hasNext()) {
            Rental rental = iterator.next();
            // Each row reads its time left from timesLeft by rental id, so a rental missing from
            // that map gets 0 as its time left.
            BookingRental item = new BookingRental(rental, timesLeft, network, user, numberHelper, dateTimeHelper);
            items.add(item);
        }

        return (List<BookingRental>)items;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BookingCurrentRentals) {
                BookingCurrentRentals that = (BookingCurrentRentals)other;
                if (Intrinsics.areEqual(this.items, that.items)) {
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
        List<BookingRental> items = this.items;
        return items != null ? items.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "BookingCurrentRentals(items=" + this.items + ")";
    }
}
