/*
 * Gives callers a way to cancel a booking by id: the id goes straight to the repository, and its
 * Completable is returned unchanged.
 */
package com.renrizo.app.ui.rental.data;

import com.renrizo.app.repository.rental.RentalRepository;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

public final class BookingLookup {

    private final RentalRepository bookingRepository;

    public BookingLookup(RentalRepository bookingRepository) {
        Intrinsics.checkNotNullParameter(bookingRepository, "bookingRepository");
        this.bookingRepository = bookingRepository;
    }

    /**
     * Only delegates to cancelRental, so nothing runs until the returned Completable is
     * subscribed.
     */
    public final Completable observeBooking(int bookingId) {
        return bookingRepository.cancelRental(bookingId);
    }
}
