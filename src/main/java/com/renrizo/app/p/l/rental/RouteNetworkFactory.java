/*
 * Builds a RentalRouteNetwork from a rental, a route and a network, in that parameter order. This
 * order must match the order of the sources zipped in getRouteNetwork. Each argument is
 * null-checked under the names p1 to p3 before construction, so the first null argument throws.
 */
package com.renrizo.app.p.l.rental;

import com.renrizo.app.model.RentalLegacy;
import com.renrizo.app.model.aggregate.RentalRouteNetwork;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.route.Route;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

final class RouteNetworkFactory implements Function3<RentalLegacy, Route, Network, RentalRouteNetwork> {
    public static final RouteNetworkFactory INSTANCE;

    static {
        INSTANCE = new RouteNetworkFactory();
    }

    RouteNetworkFactory() {
    }

    @Override
    public final RentalRouteNetwork invoke(RentalLegacy rental, Route route, Network network) {
        Intrinsics.checkNotNullParameter(rental, "p1");
        Intrinsics.checkNotNullParameter(route, "p2");
        Intrinsics.checkNotNullParameter(network, "p3");
        return new RentalRouteNetwork(rental, route, network);
    }
}
