package com.renrizo.app.ui.rental.data;

import com.renrizo.app.repository.rental.RentalRepository;

import h.a.b;

import j.y.c.k_2;

/**
 * Delegates each lookup by booking id to the rental repository it was given; keeps no state of its
 * own.
 */
public final class BookingLookup {

    private final RentalRepository bookingRepository;

    public BookingLookup(RentalRepository bookingRepository) {
        k_2.e(bookingRepository, "bookingRepository");
        this.bookingRepository = bookingRepository;
    }

    public final b observeBooking(int bookingId) {
        return bookingRepository.cancelRental(bookingId);
    }
}
