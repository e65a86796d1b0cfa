/*
 * Loads map data from ApiService and turns it into domain objects with RxJava. Single vehicle and
 * hub lookups map one response and deliver it on the Android main thread. getNetworks fans out
 * over distinct network ids, and for each id getVehiclesHubsSpecialAreas zips the id with three
 * lists into a NetworkInventory: vehicles and hubs are read page by page, special areas in one
 * call. The per-network results are gathered into one list, which is also delivered on the main
 * thread.
 */
package com.renrizo.app.data.repository;

import com.renrizo.app.model.aggregate.NetworkInventory;
import com.renrizo.app.domain.Hub;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.model.network.AreaZone;
import com.renrizo.app.api.ApiService;
import com.renrizo.app.search.hub.HubResponseEntity;
import com.renrizo.app.vehicle.data.VehicleResponseEntity;
import com.renrizo.app.model.subscription.NetworkSpecialAreaEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MapRepositoryImpl
implements MapRepository {

    private final ApiService webService;

    public MapRepositoryImpl(ApiService webService) {
        Intrinsics.checkNotNullParameter(webService, "webService");

        this.webService = webService;
    }

    /**
     * Reads every hub page from page 1, flattens each page to its entities, maps them to Hub and
     * collects them, emitting one list once the last page completes.
     */
    private Observable<List<Hub>> getAllHubs(final int networkId) {
        Observable<List<Hub>> j2 = getHubs(networkId, 1)
                .concatMap(HubResponseFlattener.INSTANCE)
                .map(new FunctionWrapper(HubListMapper.INSTANCE))
                .toList()
                .toObservable();

        Intrinsics.checkNotNullExpressionValue(j2, "getHubs(networkId, FIRST…          .toObservable()");
        return j2;
    }

    /**
     * The next page is requested only inside concatMap, after the current response arrives, so
     * pages come in order. For example, if page 3 is the first to report no more pages, the stream
     * emits responses 1, 2 and 3 and then completes.
     */
    private Observable<HubResponseEntity> getHubs(final int networkId, int nextPage) {
        // Appends the following page as long as the response reports more pages
        Observable<HubResponseEntity> m = webService.getNetworkHubs(networkId, nextPage, 999)
                .concatMap(new Function<HubResponseEntity, ObservableSource<? extends HubResponseEntity>> () {
                    @Override
                    public final ObservableSource<? extends HubResponseEntity> apply(HubResponseEntity hubResponseEntity) {
                        Intrinsics.checkNotNullParameter(hubResponseEntity, "hubResponseEntity");

                        return hubResponseEntity.getHasMorePages() ?
                                Observable.just(hubResponseEntity).concatWith(getHubs(networkId, hubResponseEntity.getNextPage()))
                                : Observable.just(hubResponseEntity);
                    }
                });

        Intrinsics.checkNotNullExpressionValue(m, "webService.getHubs(netwo\u2026  }\n                    }");
        return m;
    }

    private Observable<List<NetworkSpecialAreaEntity>> getSpecialAreas(int networkId) {
        return webService.getSpecialAreas(networkId);
    }

    /**
     * Vehicle counterpart of getAllHubs: all pages are flattened, mapped to Vehicle and collected
     * into one list.
     */
    private Observable<List<Vehicle>> getAllVehicles(final int networkId) {
        Observable<List<Vehicle>> j2 = getVehicles(networkId, 1)
                .concatMap(VehicleResponseFlattener.INSTANCE)
                .map(new FunctionWrapper(VehicleListMapper.INSTANCE))
                .toList()
                .toObservable();

        Intrinsics.checkNotNullExpressionValue(j2, "getVehicles(networkId, F…          .toObservable()");
        return j2;
    }

    /**
     * Vehicle counterpart of getHubs: the next page is fetched only after the current response
     * arrives.
     */
    private Observable<VehicleResponseEntity> getVehicles(final int networkId, int nextPage) {
        // Appends the following page as long as the response reports more pages
        Observable<VehicleResponseEntity> m = webService.getNetworkVehicles(networkId, nextPage, 999)
                .concatMap(new Function<VehicleResponseEntity, ObservableSource<? extends VehicleResponseEntity>>() {
                    @Override
                    public final ObservableSource<? extends VehicleResponseEntity> apply(VehicleResponseEntity vehicleResponseEntity) {
                        Intrinsics.checkNotNullParameter(vehicleResponseEntity, "vehicleResponseEntity");

                        return vehicleResponseEntity.getHasMorePages() ?
                                Observable.just(vehicleResponseEntity).concatWith(getVehicles(networkId, vehicleResponseEntity.getNextPage()))
                                : Observable.just(vehicleResponseEntity);
                    }
                });

        Intrinsics.checkNotNullExpressionValue(m, "webService.getVehicles(n\u2026  }\n                    }");
        return m;
    }

    private Observable<NetworkInventory> getVehiclesHubsSpecialAreas(final int networkId) {
        Observable networkIdObservable = Observable.just(networkId);
        Observable<List<Vehicle>> vehicles = getAllVehicles(networkId);
        Observable<List<Hub>> hubs = getAllHubs(networkId);
        // The areas are flattened and regathered with toList so they can be mapped one by one; an
        // empty response still yields an empty list.
        Observable<List<AreaZone>> specialAreas =
                getSpecialAreas(networkId)
                        .concatMap(SpecialAreaListFlattener.INSTANCE)
                        .map(new FunctionWrapper(SpecialAreaMapper.INSTANCE))
                        .toList()
                        .toObservable();
        // Each source emits one item, so zip emits one NetworkInventory, and the argument order
        // must match NetworkCombiner's parameters. On any error, retry(3) resubscribes to the
        // zipped stream and so to all four sources, allowing up to three more attempts before the
        // error passes on.
        Observable<NetworkInventory> z = Observable.zip(networkIdObservable, vehicles, hubs, specialAreas,
                new Function4Wrapper(NetworkCombiner.INSTANCE))
                .retry(3L);

        Intrinsics.checkNotNullExpressionValue(z, "Observable.zip(\n        …                .retry(3)");
        return z;
    }

    @Override
    public Observable<Vehicle> getVehicle(int vehicleId) {
        // observeOn moves only the delivery to the Android main thread, so subscribers may touch
        // the UI; the API call itself runs on whatever scheduler it already uses.
        Observable<Vehicle> V = webService.getVehicle(vehicleId)
                .map(new FunctionWrapper(SingleVehicleMapper.INSTANCE))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        Intrinsics.checkNotNullExpressionValue(V, "webService.getVehicle(ve\u2026dSchedulers.mainThread())");
        return V;
    }

    @Override
    public Observable<Hub> getHub(int hubId) {
        // Single-hub counterpart of getVehicle, mapped through SingleHubMapper.
        Observable<Hub> V = webService.getHub(hubId)
                .map(new FunctionWrapper(SingleHubMapper.INSTANCE))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        Intrinsics.checkNotNullExpressionValue(V, "webService.getHub(hubId)\u2026dSchedulers.mainThread())");
        return V;
    }

    @Override
    public Observable<List<NetworkInventory>> getNetworks(List<Integer> networkIds) {
        Intrinsics.checkNotNullParameter(networkIds, "networkIds");

        // distinct drops repeated ids, so [4, 7, 4] loads networks 4 and 7 once each; an empty
        // list yields one empty result list.
        Observable r = Observable.fromIterable(networkIds).distinct();
        final VehiclesHubsSpecialAreasFunction fn = new VehiclesHubsSpecialAreasFunction(this);
        // flatMap runs the per-network streams concurrently, so the list follows emission order
        // rather than the order of networkIds. A network that still fails after its retries fails
        // the whole result.
        Observable<List<NetworkInventory>> V = r.flatMap(new FunctionWrapper(fn)).toList().toObservable().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(V, "Observable.fromIterable(\u2026dSchedulers.mainThread())");
        return V;
    }

    /**
     * Lets flatMap reach the private getVehiclesHubsSpecialAreas through FunctionWrapper; the
     * repository is held as Object and cast back on each call.
     */
    static final class VehiclesHubsSpecialAreasFunction implements Function1<Integer, Observable<NetworkInventory>> {
        private final Object f;
        VehiclesHubsSpecialAreasFunction(MapRepositoryImpl repository) {
            this.f = repository;
        }

        @Override
        public Observable<NetworkInventory> invoke(Integer p1) {
            return this.getVehiclesHubsSpecialAreas(p1.intValue());
        }

        public final Observable<NetworkInventory> getVehiclesHubsSpecialAreas(int p1) {
            return ((MapRepositoryImpl) this.f).getVehiclesHubsSpecialAreas(p1);
        }
    }
}
