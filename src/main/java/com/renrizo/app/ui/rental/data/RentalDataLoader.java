/*
 * Loads the current user and the network details of one booking, and pairs them into a
 * BookingBaseData stream.
 */
package com.renrizo.app.ui.rental.data;

import com.renrizo.app.repository.rental.RentalRepository;
import com.renrizo.app.remote.UserRentalApi;
import com.renrizo.app.ui.rental.booking.BookingBaseData;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

public final class RentalDataLoader {

    private final RentalRepository bookingRepository;
    private final UserRentalApi userRepository;

    public RentalDataLoader(RentalRepository bookingRepository,
            UserRentalApi userRepository) {
        Intrinsics.checkNotNullParameter(bookingRepository, "bookingRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.bookingRepository = bookingRepository;
        this.userRepository = userRepository;
    }

    public final Observable<BookingBaseData> observeRentalData(int bookingId) {
        // Neither source is subscribed here; both start only when the zipped Observable is
        // subscribed.
        Observable userObservable = userRepository.fetchCurrentUser();
        Observable rentalObservable = bookingRepository.getNetworkDetails(bookingId);
        RentalDataFactory rentalDataFactory = RentalDataFactory.instance;
        Object rentalDataFactory1 = rentalDataFactory;
        // The shared instance is a static final field set at class load, so this check passes and
        // the factory is always wrapped as a BiFunction.
        if (rentalDataFactory != null) {
            rentalDataFactory1 = new BiFunctionAdapter(rentalDataFactory);
        }
        // zip pairs emissions by position, so the first user goes with the first network details,
        // and so on. It emits only as many items as the shorter source, and an error from either
        // source ends the stream.
        Observable<BookingBaseData> observable = Observable
                .zip(userObservable, rentalObservable, (BiFunction) rentalDataFactory1);
        Intrinsics.checkNotNullExpressionValue(observable, "Observable.zip(\n        \u2026ction(::BookingBaseData))");
        return observable;
    }
}
