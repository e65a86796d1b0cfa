/*
 * Releases the hub for a bicycle id, then reloads the current rentals so that callers see the list
 * as it stands after the release.
 */
package com.renrizo.app.ui.ride.data;

import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.p.l.rental.RentalService;
import com.renrizo.app.data.repository.map.MapRepository;

import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class RideRentalSource {

    private final MapRepository rideRepository;
    private final RentalService rentalRepository;

    public RideRentalSource(final MapRepository rideRepository, final RentalService rentalRepository) {
        super();
        Intrinsics.checkNotNullParameter(rideRepository, "rideRepository");
        Intrinsics.checkNotNullParameter(rentalRepository, "rentalRepository");
        this.rideRepository = rideRepository;
        this.rentalRepository = rentalRepository;
    }

    public final Observable<CurrentRentals> getRentalRides(int bicycleId) {
        // andThen subscribes to the rentals stream only after the release completes; if the
        // release errors, the rentals are never fetched and the error reaches the subscriber.
        // getCurrentRentals() itself is called now, while the chain is built.
        Observable<CurrentRentals> rentalRidesObservable = rideRepository
                .releaseHub(bicycleId)
                .andThen(rentalRepository.getCurrentRentals());
        Intrinsics.checkNotNullExpressionValue(rentalRidesObservable, "rideRepository\n         \u2026tory.getCurrentRentals())");
        return rentalRidesObservable;
    }

}
