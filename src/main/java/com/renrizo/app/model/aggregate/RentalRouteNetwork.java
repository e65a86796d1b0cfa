/*
 * Groups one rental with its route and its network as an immutable triple. The constructor rejects
 * a null for any part. `equals` and `hashCode` defer to each part's own `equals` and `hashCode`,
 * so the triple's identity is only as exact as those of `RentalLegacy`, `Route` and `Network`.
 * Nothing here checks that the three parts actually belong together.
 */
package com.renrizo.app.model.aggregate;

import com.renrizo.app.model.RentalLegacy;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.route.Route;

import kotlin.jvm.internal.Intrinsics;

public final class RentalRouteNetwork {
    private final RentalLegacy rental;
    private final Route route;
    private final Network network;

    public final RentalLegacy getRental() {
        return this.rental;
    }

    public final Route getRoute() {
        return this.route;
    }

    public final Network getNetwork() {
        return this.network;
    }

    /**
     * Checks the arguments in order (rental, route, network), so with several nulls the exception
     * names the first one.
     */
    public RentalRouteNetwork(RentalLegacy rental, Route route, Network network) {
        Intrinsics.checkNotNullParameter(rental, "rental");
        Intrinsics.checkNotNullParameter(route, "route");
        Intrinsics.checkNotNullParameter(network, "network");
        this.rental = rental;
        this.route = route;
        this.network = network;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RentalRouteNetwork) {
                RentalRouteNetwork that = (RentalRouteNetwork)other;
                // The parts are compared in order and the comparison stops at the first unequal
                // one.
                if (Intrinsics.areEqual(this.rental, that.rental) && Intrinsics.areEqual(this.route, that.route) && Intrinsics.areEqual(this.network, that.network)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds rental, route and network hashes with multiplier 31. For example, hashes 1, 2 and 3
     * give (1*31+2)*31+3 = 1026.
     */
    @Override
    public int hashCode() {
        RentalLegacy rentalValue = this.rental;
        int networkHash = 0;
        int fieldHash;
        if (rentalValue != null) {
            fieldHash = rentalValue.hashCode();
        } else {
            fieldHash = 0;
        }

        int result = fieldHash * 31;
        Route routeValue = this.route;
        if (routeValue != null) {
            fieldHash = routeValue.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        Network networkValue = this.network;
        if (networkValue != null) {
            networkHash = networkValue.hashCode();
        }

        return result + networkHash;
    }

    @Override
    public String toString() {
        return "RentalRouteNetwork(rental=" + this.rental + ", route=" + this.route + ", network=" + this.network + ")";
    }
}
