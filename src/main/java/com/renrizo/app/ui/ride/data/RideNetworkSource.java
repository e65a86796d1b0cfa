/*
 * Fetches one rental by id from the map repository and passes its stream through untouched;
 * despite the method's name, what it emits is a Rental.
 */
package com.renrizo.app.ui.ride.data;

import com.renrizo.app.model.data.rentalsummary.Rental;
import com.renrizo.app.data.repository.map.MapRepository;

import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class RideNetworkSource {

    private final MapRepository rideRepository;

    public RideNetworkSource(final MapRepository rideRepository) {
        super();
        Intrinsics.checkNotNullParameter(rideRepository, "rideRepository");
        this.rideRepository = rideRepository;
    }

    public final Observable<Rental> getNetwork(int rentalId) {
        return rideRepository.getRental(rentalId);
    }
}
