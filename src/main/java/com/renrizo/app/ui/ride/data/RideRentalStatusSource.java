/*
 * Reserves a hub for a ride id and then reports the resulting current rentals, giving callers the
 * updated rental status in one stream.
 */
package com.renrizo.app.ui.ride.data;

import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.p.l.rental.RentalService;
import com.renrizo.app.data.repository.map.MapRepository;

import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class RideRentalStatusSource {

    private final MapRepository rideRepository;
    private final RentalService rentalRepository;

    public RideRentalStatusSource(final MapRepository rideRepository, final RentalService rentalRepository) {
        super();
        Intrinsics.checkNotNullParameter(rideRepository, "rideRepository");
        Intrinsics.checkNotNullParameter(rentalRepository, "rentalRepository");
        this.rideRepository = rideRepository;
        this.rentalRepository = rentalRepository;
    }

    public final Observable<CurrentRentals> getRentalStatus(int rideId) {
        // The Completable from reserveHub must complete before andThen subscribes to
        // getCurrentRentals(); a failed reservation skips the fetch and delivers its error
        // instead. The rentals Observable is created here, at build time, but is subscribed only
        // later.
        Observable<CurrentRentals> rentalStatusSObservable = rideRepository
                .reserveHub(rideId)
                .andThen(rentalRepository.getCurrentRentals());
        Intrinsics.checkNotNullExpressionValue(rentalStatusSObservable, "rideRepository\n         \u2026tory.getCurrentRentals())");
        return rentalStatusSObservable;
    }
}
