package com.renrizo.app.ui.rental.data;

import com.renrizo.app.repository.rental.RentalRepository;
import com.renrizo.app.remote.UserRentalApi;
import com.renrizo.app.ui.rental.booking.BookingBaseData;

import h.a.g_2;
import h.a.q.b;

import j.y.c.k_2;

public final class RentalDataLoader {

    private final RentalRepository bookingRepository;
    private final UserRentalApi userRepository;

    public RentalDataLoader(RentalRepository bookingRepository,
            UserRentalApi userRepository) {
        k_2.e(bookingRepository, "bookingRepository");
        k_2.e(userRepository, "userRepository");
        this.bookingRepository = bookingRepository;
        this.userRepository = userRepository;
    }

    /**
     * Pairs the current user with the network details for this booking into one BookingBaseData
     * per pair.
     */
    public final g_2<BookingBaseData> observeRentalData(int bookingId) {
        g_2 userObservable = userRepository.fetchCurrentUser();
        g_2 rentalObservable = bookingRepository.getNetworkDetails(bookingId);
        RentalDataFactory rentalDataFactory = RentalDataFactory.instance;
        Object rentalDataFactory1 = rentalDataFactory;
        // When the shared factory is present, it is wrapped so that the two-argument function fits
        // the combiner type the call below takes.
        if (rentalDataFactory != null) {
            rentalDataFactory1 = new BiFunctionAdapter(rentalDataFactory);
        }
        g_2<BookingBaseData> observable = g_2
                .r0(userObservable, rentalObservable, (b) rentalDataFactory1);
        k_2.d(observable, "Observable.zip(\n        \u2026ction(::BookingBaseData))");
        return observable;
    }
}
