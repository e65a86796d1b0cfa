/*
 * Looks up one hub through the map repository and returns that stream as is, adding no caching,
 * mapping or error handling.
 */
package com.renrizo.app.ui.ride.data;

import com.renrizo.app.domain.Hub;
import com.renrizo.app.data.repository.map.MapRepository;

import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class RideDetailsSource {

    private final MapRepository rideRepository;

    public RideDetailsSource(final MapRepository rideRepository) {
        super();
        Intrinsics.checkNotNullParameter(rideRepository, "rideRepository");
        this.rideRepository = rideRepository;
    }

    /**
     * The ride id is passed on unchanged as the hub id.
     */
    public final Observable<Hub> getRideDetails(int rideId) {
        return rideRepository.getHub(rideId);
    }
}
