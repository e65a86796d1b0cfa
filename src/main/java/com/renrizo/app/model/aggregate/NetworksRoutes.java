/*
 * Pairs a list of networks with a list of routes as one immutable value that compares by list
 * content. Both lists must be non-null and are kept by reference, so changes made to them
 * elsewhere show through the getters and in `equals` and `hashCode`.
 */
package com.renrizo.app.model.aggregate;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.route.Route;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NetworksRoutes {
    private final List<Network> networks;
    private final List<Route> routes;

    public final List<Network> getNetworks() {
        return this.networks;
    }

    public final List<Route> getRoutes() {
        return this.routes;
    }

    /**
     * Either list may be empty, but a null one makes the Kotlin check throw.
     */
    public NetworksRoutes(List<Network> networks, List<Route> routes) {
        Intrinsics.checkNotNullParameter(networks, "networks");
        Intrinsics.checkNotNullParameter(routes, "routes");
        this.networks = networks;
        this.routes = routes;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NetworksRoutes) {
                NetworksRoutes that = (NetworksRoutes)other;
                // Two instances are equal only when both lists hold equal elements in the same
                // order.
                if (Intrinsics.areEqual(this.networks, that.networks) && Intrinsics.areEqual(this.routes, that.routes)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Order of the two lists matters. Networks hash 2 with routes hash 5 gives 2*31+5 = 67, while
     * the swapped values give 5*31+2 = 157.
     */
    @Override
    public int hashCode() {
        List field = this.networks;
        int routesHash = 0;
        int networksHash;
        if (field != null) {
            networksHash = field.hashCode();
        } else {
            networksHash = 0;
        }

        int result = networksHash * 31;
        field = this.routes;
        if (field != null) {
            routesHash = field.hashCode();
        }

        return result + routesHash;
    }

    @Override
    public String toString() {
        return "NetworksRoutes(networks=" + this.networks + ", routes=" + this.routes + ")";
    }
}
