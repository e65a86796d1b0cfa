/*
 * Contract for hub operations keyed by integer ids: reading one hub or a network's hubs, reserving
 * and releasing a hub, reading a rental, and loading network details.
 */
package com.renrizo.app.data.repository.map;

import com.renrizo.app.domain.Hub;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.data.rentalsummary.Rental;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface MapRepository {

    Observable<Hub> getHub(int id);

    Observable<List<Hub>> getHubs(int id);

    Completable reserveHub(int id);

    Observable<Rental> getRental(int id);

    Completable releaseHub(int id);

    Observable<Network> getNetworkDetails(int id);

}
