package com.renrizo.app.p.l.rental;

import com.renrizo.app.model.RentalLegacy;
import com.renrizo.app.model.aggregate.RentalRouteNetwork;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.core.model.rental.CurrentRentals;
import com.renrizo.app.route.Route;
import com.renrizo.app.api.ApiService;
import com.renrizo.app.data.entity.RentalLegacyEntity;

import h.a.g_2;

import j.y.b.l_2;
import j.y.c.k_2;

/**
 * Implementation of {@link RentalService}
 */
public final class RentalServiceImpl implements RentalService {

    private final ApiService webService;

    public RentalServiceImpl(ApiService webService) {
        k_2.e(webService, "webService");
        this.webService = webService;
    }

    /**
     * Builds one RentalRouteNetwork from a fetched rental. The rental itself is mapped locally,
     * while its route and network are fetched by the ids stored on it.
     */
    private g_2<RentalRouteNetwork> getRouteNetwork(final RentalLegacyEntity rental) {

        g_2<RentalLegacy> rentalObservable = g_2
                .R(rental)
                .S(new FunctionAdapter(RentalLegacyMapper.INSTANCE));

        g_2<Route> routeObservable = webService
                .getRoute(rental.getRouteId())
                .S(new FunctionAdapter(RouteMapper.INSTANCE));

        // This takes two steps: the entity becomes NetworkDetails, then NetworkDetails is wrapped
        // in a Network.
        g_2<Network> networkObservable = webService
                .getNetwork(rental.getNetworkId())
                .S(new FunctionAdapter(NetworkDetailsMapper.INSTANCE))
                .S(new FunctionAdapter(NetworkFactory.INSTANCE));

        // Keep the sources in the order rental, route, network. FunctionAdapter3 passes them by
        // position to RouteNetworkFactory, and because of the raw types a swap compiles but fails
        // with ClassCastException at run time.
        g_2<RentalRouteNetwork> mergeObservable = g_2
                .q0(rentalObservable, routeObservable, networkObservable,
                        new FunctionAdapter3(RouteNetworkFactory.INSTANCE));
        k_2.d(mergeObservable, "Observable.zip(\n        \u2026n3(::RentalRouteNetwork))");
        return mergeObservable;
    }

    @Override
    public g_2<RentalRouteNetwork> getRouteNetwork2(int id) {
        // Each fetched rental entity feeds getRouteNetwork, which needs its route and network ids.
        g_2<RentalRouteNetwork> rentalRouteNetworkObservable = webService
                .getRental(id)
                .D(new FunctionAdapter(new l_2<RentalLegacyEntity, g_2<RentalRouteNetwork>>() {
                    @Override
                    public final g_2<RentalRouteNetwork> d(RentalLegacyEntity rental) {
                        k_2.e(rental, "p1");
                        return getRouteNetwork(rental);
                    }
                }))
                .V(h.a.n.b.a.a());
        k_2.d(rentalRouteNetworkObservable, "webService\n             …dSchedulers.mainThread())");
        return rentalRouteNetworkObservable;
    }

    @Override
    public g_2<CurrentRentals> getCurrentRentals() {
        g_2<CurrentRentals> currentRentalsObservable = ApiService.DefaultImpls
                .getCurrentRentalsWithDefaults(webService, null, 1, null)
                .S(new FunctionAdapter(CurrentRentalsMapper.INSTANCE))
                .V(h.a.n.b.a.a());
        k_2.d(currentRentalsObservable, "webService\n             \u2026dSchedulers.mainThread())");
        return currentRentalsObservable;
    }
}
