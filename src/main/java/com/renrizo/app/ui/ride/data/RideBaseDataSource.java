/*
 * Loads the data a ride screen starts from: the network details and hubs for one network id plus
 * the current user, merged into a RideBaseData. Each request is built first, then the three are
 * combined with Observable.zip using the shared constructor.
 */
package com.renrizo.app.ui.ride.data;

import com.renrizo.app.domain.Hub;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.o.j.user.User;
import com.renrizo.app.data.repository.map.MapRepository;
import com.renrizo.app.remote.UserRentalApi;
import com.renrizo.app.ui.ride.model.RideBaseData;

import java.util.List;

import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class RideBaseDataSource {

    private final MapRepository rideRepository;
    private final UserRentalApi userRepository;

    public RideBaseDataSource(final MapRepository rideRepository, final UserRentalApi userRepository) {
        super();
        Intrinsics.checkNotNullParameter(rideRepository, "rideRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.rideRepository = rideRepository;
        this.userRepository = userRepository;
    }

    public final Observable<RideBaseData> getRideBaseData(int networkId) {
        Observable<Network> network = rideRepository.getNetworkDetails(networkId);
        Observable<List<Hub>> hubs = rideRepository.getHubs(networkId);
        Observable<User> user = userRepository.fetchCurrentUser();
        // Zip pairs items by position, so the first network, first hub list and first user form
        // the first result; an error in any source ends the combined stream, and it emits no more
        // items than its shortest source.
        Observable<RideBaseData> rideBaseDataObservable = Observable.zip(network, hubs, user,
                new Function3Adapter(RideBaseDataConstructor.instance));
        Intrinsics.checkNotNullExpressionValue(rideBaseDataObservable, "Observable.zip(\n        \u2026unction3(::RideBaseData))");
        return rideBaseDataObservable;
    }

}
