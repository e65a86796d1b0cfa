/*
 * Implements the hub contract over the ApiService. Reserve and release calls pass straight
 * through, and fetched entities become domain objects through mapper singletons wrapped in
 * FunctionAdapter.
 */
package com.renrizo.app.data.repository.map;

import com.renrizo.app.domain.Hub;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.data.rentalsummary.Rental;
import com.renrizo.app.api.ApiService;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public final class MapRepositoryImpl implements MapRepository {

    private final ApiService webService;

    public MapRepositoryImpl(ApiService webService) {
        this.webService = webService;
    }

    @Override
    public Completable reserveHub(int id) {
        return webService.holdRental(id);
    }

    @Override
    public Observable<Hub> getHub(int id) {
        // Mapping runs before observeOn, so only delivery to subscribers moves to the Android main
        // thread.
        return webService.getHub(id)
                .map(new FunctionAdapter(HubMapper.INSTANCE))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Network> getNetworkDetails(int id) {
        // zip waits for one emission from each request and passes them to the zipper in this
        // order; an error from any of them ends the result with that error.
        return Observable.zip(
                webService.getNetwork(id),
                webService.getAreas(id),
                webService.getSpecialAreas(id),
                NetworkDetailsZipper.INSTANCE
        );
    }

    @Override
    public Observable<Rental> getRental(int id) {
        return webService.extendRentalHold(id)
                .map(new FunctionAdapter(RentalMapper.INSTANCE));
    }

    @Override
    public Completable releaseHub(int id) {
        return webService.finishRental(id);
    }

    @Override
    public Observable<List<Hub>> getHubs(int networkId) {
        // concatMap emits each response's hubs in order, and toList emits one list when the
        // request completes, which is empty if no hubs arrive.
        return webService.getNetworkHubs(networkId, 1, 999)
                .concatMap(HubResponseUnwrapper.INSTANCE)
                .map(new FunctionAdapter(NetworkHubMapper.INSTANCE))
                .toList()
                .toObservable();
    }
}
