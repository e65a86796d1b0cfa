/*
 * Implements the route contract over the ApiService. List responses are flattened, each entity is
 * mapped with a singleton mapper, and results are delivered on the Android main thread.
 * getOverview reuses getRoutes and joins it with the network list.
 */
package com.renrizo.app.data.repository.route;

import com.renrizo.app.model.aggregate.NetworksRoutes;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkDetails;
import com.renrizo.app.route.Route;
import com.renrizo.app.api.ApiService;
import com.renrizo.app.model.subscription.NetworkDetailsEntity;
import com.renrizo.app.cardlist.RouteEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public final class RouteRepositoryImpl implements RouteRepository {

    private final ApiService webService;

    public RouteRepositoryImpl(ApiService webService) {
        this.webService = webService;
    }

    @Override
    public Observable<List<Route>> getRoutes(int id) {
        // flatMap splits each response into route entities, and toList emits them as one list when
        // the request completes.
        return webService.getRoutes(id, 20)
                .flatMap(RouteResponseUnwrapper.INSTANCE)
                .map(new FunctionAdapter(RouteMapper.INSTANCE))
                .toList()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<NetworksRoutes> getOverview() {
        Observable<List<NetworkDetailsEntity>> networkList = webService.getNetworks();
        // Networks are unwrapped and mapped entity by entity, then wrapped in Network, and toList
        // gathers them into one list.
        Observable<NetworkDetails> networkDetails = networkList
                .flatMap(NetworkListUnwrapper.INSTANCE)
                .map(new FunctionAdapter(NetworkDetailsMapper.INSTANCE));
        Observable<List<Network>> networkDetailsList = networkDetails
                .map(new FunctionAdapter(NetworkDetailsConstructor.INSTANCE))
                .toList()
                .toObservable();
        // Route list for id 1, which getRoutes already delivers on the main thread.
        Observable<List<Route>> routes = getRoutes(1);
        // zip emits once both lists are ready and fails if either request fails.
        Observable<NetworksRoutes> overview = Observable.zip(networkDetailsList, routes, new BiFunctionAdapter(OverviewConstructor.INSTANCE))
                .observeOn(AndroidSchedulers.mainThread());

        return overview;
    }

    @Override
    public Observable<Route> getRoute(int id, boolean isPublic) {
        return webService.updateRoutePublic(id, isPublic)
                .map(new FunctionAdapter(RouteMapperGet.INSTANCE))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Route> getRouteByType(int id, Route.RouteType type) {
        // Null or UNKNOWN types are rejected through onError, and no request is made.
        if (type == null || type == Route.RouteType.UNKNOWN) {
            return Observable.error(new IllegalArgumentException());
        } else {
            // The domain type is converted to its entity type and sent by label.
            return webService.updateRouteType(id, RouteEntity.RouteEntityType.RouteEntityTypeLookup.fromDomain(type).getLabel())
                    .map(new FunctionAdapter(RouteMapperSet.INSTANCE))
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }
}
