/*
 * Pairs the domain network list with the route list into one NetworksRoutes and serves as the zip
 * combiner in getOverview.
 */
package com.renrizo.app.data.repository.route;

import com.renrizo.app.model.aggregate.NetworksRoutes;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.route.Route;

import kotlin.jvm.functions.Function2;

import java.util.List;

final class OverviewConstructor implements Function2<List<? extends Network>, List<? extends Route>, NetworksRoutes> {
    public static final OverviewConstructor INSTANCE = new OverviewConstructor();

    OverviewConstructor() {
    }

    @Override
    public final NetworksRoutes invoke(List<? extends Network> p1, List<? extends Route> p2) {
        // The casts only drop the wildcard; the same list objects are passed to the constructor.
        return new NetworksRoutes((List<Network>) p1, (List<Route>) p2);
    }
}
