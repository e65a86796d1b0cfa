package com.renrizo.app.p.l.rental;

import com.renrizo.app.model.RentalLegacy;
import com.renrizo.app.model.aggregate.RentalRouteNetwork;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.route.Route;

import j.y.b.q;
import j.y.c.j_2;
import j.y.c.k_2;

/**
 * Builds a RentalRouteNetwork from the three combined results. The argument order rental, route,
 * network must match the source order given in RentalServiceImpl.getRouteNetwork.
 */
final class RouteNetworkFactory extends j_2 implements q<RentalLegacy, Route, Network, RentalRouteNetwork> {
    public static final RouteNetworkFactory INSTANCE;

    static {
        RouteNetworkFactory factory = new RouteNetworkFactory();
        INSTANCE = factory;
    }

    RouteNetworkFactory() {
        super(3, RentalRouteNetwork.class, "<init>", "<init>(Lcom/renrizo/app/core/model/RentalLegacy;Lcom/renrizo/app/core/model/route/Route;Lcom/renrizo/app/core/model/network/Network;)V", 0);
    }

    @Override
    public final RentalRouteNetwork b(RentalLegacy rental, Route route, Network network) {
        k_2.e(rental, "p1");
        k_2.e(route, "p2");
        k_2.e(network, "p3");
        return new RentalRouteNetwork(rental, route, network);
    }
}
