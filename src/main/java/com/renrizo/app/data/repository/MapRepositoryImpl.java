package com.renrizo.app.data.repository;

import com.renrizo.app.model.aggregate.NetworkInventory;
import com.renrizo.app.domain.Hub;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.core.model.network.NetworkSpecialArea;
import com.renrizo.app.api.ApiService;
import com.renrizo.app.search.hub.HubResponseEntity;
import com.renrizo.app.vehicle.data.VehicleResponseEntity;
import com.renrizo.app.model.subscription.NetworkSpecialAreaEntity;

import h.a.g_2;
import h.a.h_2;
import h.a.q.f_2;

import j.y.b.l_2;
import j.y.c.j_2;
import j.y.c.k_2;

import java.util.List;

/**
 * Fetches map data through ApiService and converts response entities to domain types. A network's
 * inventory joins its vehicles, hubs and special areas.
 */
public final class MapRepositoryImpl
implements MapRepository {

    private final ApiService webService;

    public MapRepositoryImpl(ApiService webService) {
        k_2.e(webService, "webService");

        this.webService = webService;
    }

    /**
     * Gathers every hub of a network into one list of domain hubs. Paging starts at page 1 and
     * follows the pages that getHubs chains on.
     */
    private g_2<List<Hub>> getAllHubs(final int networkId) {
        g_2<List<Hub>> j2 = getHubs(networkId, 1)
                .m(HubResponseFlattener.INSTANCE)
                .S(new FunctionWrapper(HubListMapper.INSTANCE))
                .m0()
                .j();

        k_2.d(j2, "getHubs(networkId, FIRST…          .toObservable()");
        return j2;
    }

    /**
     * Each page is followed by the page the response names, so pages come in request order, e.g.
     * 1, 2, 3.
     */
    private g_2<HubResponseEntity> getHubs(final int networkId, int nextPage) {
        // Appends the following page as long as the response reports more pages
        g_2<HubResponseEntity> m = webService.getHubs(networkId, nextPage, 999)
                .m(new f_2<HubResponseEntity, h_2<? extends HubResponseEntity>> () {
                    @Override
                    public final h_2<? extends HubResponseEntity> a(HubResponseEntity hubResponseEntity) {
                        k_2.e(hubResponseEntity, "hubResponseEntity");

                        // Paging stops only when getHasMorePages() is false. The next request uses
                        // getNextPage() from the response, not nextPage + 1, so a response that
                        // always reports more pages never ends.
                        return hubResponseEntity.getHasMorePages() ?
                                g_2.R(hubResponseEntity).o(getHubs(networkId, hubResponseEntity.getNextPage()))
                                : g_2.R(hubResponseEntity);
                    }
                });

        k_2.d(m, "webService.getHubs(netwo\u2026  }\n                    }");
        return m;
    }

    private g_2<List<NetworkSpecialAreaEntity>> getSpecialAreas(int networkId) {
        return webService.getSpecialAreas(networkId);
    }

    /**
     * Gathers every vehicle of a network into one list of domain vehicles. Paging starts at page
     * 1, the same way as getAllHubs.
     */
    private g_2<List<Vehicle>> getAllVehicles(final int networkId) {
        g_2<List<Vehicle>> j2 = getVehicles(networkId, 1)
                .m(VehicleResponseFlattener.INSTANCE)
                .S(new FunctionWrapper(VehicleListMapper.INSTANCE))
                .m0()
                .j();

        k_2.d(j2, "getVehicles(networkId, F…          .toObservable()");
        return j2;
    }

    /**
     * Paging works the same way as getHubs: each page is followed by the page its response names.
     */
    private g_2<VehicleResponseEntity> getVehicles(final int networkId, int nextPage) {
        // Appends the following page as long as the response reports more pages
        g_2<VehicleResponseEntity> m = webService.getVehicles(networkId, nextPage, 999)
                .m(new f_2<VehicleResponseEntity, h_2<? extends VehicleResponseEntity>>() {
                    @Override
                    public final h_2<? extends VehicleResponseEntity> a(VehicleResponseEntity vehicleResponseEntity) {
                        k_2.e(vehicleResponseEntity, "vehicleResponseEntity");

                        return vehicleResponseEntity.getHasMorePages() ?
                                g_2.R(vehicleResponseEntity).o(getVehicles(networkId, vehicleResponseEntity.getNextPage()))
                                : g_2.R(vehicleResponseEntity);
                    }
                });

        k_2.d(m, "webService.getVehicles(n\u2026  }\n                    }");
        return m;
    }

    /**
     * Builds one NetworkInventory for networkId from four sources: the id itself, all vehicles,
     * all hubs and all special areas.
     */
    private g_2<NetworkInventory> getVehiclesHubsSpecialAreas(final int networkId) {
        g_2 networkIdObservable = g_2.R(networkId);
        g_2<List<Vehicle>> vehicles = getAllVehicles(networkId);
        g_2<List<Hub>> hubs = getAllHubs(networkId);
        g_2<List<NetworkSpecialArea>> specialAreas =
                getSpecialAreas(networkId)
                        .m(SpecialAreaListFlattener.INSTANCE)
                        .S(new FunctionWrapper(SpecialAreaMapper.INSTANCE))
                        .m0()
                        .j();
        // The source order must match NetworkCombiner's parameters: id, vehicles, hubs, special
        // areas. Reordering these would hand lists to the wrong parameters.
        g_2<NetworkInventory> z = g_2.p0(networkIdObservable, vehicles, hubs, specialAreas,
                new Function4Wrapper(NetworkCombiner.INSTANCE))
                .Z(3L);

        k_2.d(z, "Observable.zip(\n        …                .retry(3)");
        return z;
    }

    @Override
    public g_2<Vehicle> getVehicle(int vehicleId) {
        g_2<Vehicle> V = webService.getVehicle(vehicleId)
                .S(new FunctionWrapper(SingleVehicleMapper.INSTANCE))
                .V(h.a.n.b.a.a());

        k_2.d(V, "webService.getVehicle(ve\u2026dSchedulers.mainThread())");
        return V;
    }

    @Override
    public g_2<Hub> getHub(int hubId) {
        g_2<Hub> V = webService.getHub(hubId)
                .S(new FunctionWrapper(SingleHubMapper.INSTANCE))
                .V(h.a.n.b.a.a());

        k_2.d(V, "webService.getHub(hubId)\u2026dSchedulers.mainThread())");
        return V;
    }

    /**
     * Builds an inventory for each id in networkIds and returns them together as a single list.
     */
    @Override
    public g_2<List<NetworkInventory>> getNetworks(List<Integer> networkIds) {
        k_2.e(networkIds, "networkIds");

        g_2 r = g_2.N(networkIds).r();
        final VehiclesHubsSpecialAreasFunction fn = new VehiclesHubsSpecialAreasFunction(this);
        g_2<List<NetworkInventory>> V = r.D(new FunctionWrapper(fn)).m0().j().V(h.a.n.b.a.a());
        k_2.d(V, "Observable.fromIterable(\u2026dSchedulers.mainThread())");
        return V;
    }

    /**
     * Lets getVehiclesHubsSpecialAreas be passed through FunctionWrapper. It calls that method on
     * the repository given to the constructor.
     */
    static final class VehiclesHubsSpecialAreasFunction extends j_2 implements l_2<Integer, g_2<NetworkInventory>> {
        VehiclesHubsSpecialAreasFunction(MapRepositoryImpl repository) {
            super(1, repository, MapRepositoryImpl.class, "getVehiclesHubsSpecialAreas", "getVehiclesHubsSpecialAreas(I)Lio/reactivex/Observable;", 0);
        }

        @Override
        public g_2<NetworkInventory> d(Integer p1) {
            // The id is unboxed here, so a null element in networkIds throws a
            // NullPointerException.
            return this.getVehiclesHubsSpecialAreas(p1.intValue());
        }

        public final g_2<NetworkInventory> getVehiclesHubsSpecialAreas(int p1) {
            return ((MapRepositoryImpl) this.f).getVehiclesHubsSpecialAreas(p1);
        }
    }
}
