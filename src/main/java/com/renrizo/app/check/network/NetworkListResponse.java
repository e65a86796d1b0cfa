/*
 * Immutable holder of a non-null list of Network. It equals another instance only when both lists
 * are equal element by element, in the same order.
 */
package com.renrizo.app.check.network;

import com.renrizo.app.model.network.Network;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NetworkListResponse {
    private final List<Network> networks;

    public NetworkListResponse(List<Network> networks) {
        Intrinsics.checkNotNullParameter(networks, "networks");
        this.networks = networks;
    }

    public final List<Network> getNetworks() {
        return this.networks;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // A NetworkListResult holding the same list is still not equal here, because the type
            // check comes first.
            if (other instanceof NetworkListResponse) {
                NetworkListResponse that = (NetworkListResponse) other;
                if (Intrinsics.areEqual(this.networks, that.networks)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        List<Network> list = this.networks;
        return (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The text prefix is Result, the same as NetworkListResult, so both types print alike for
        // the same list.
        return "Result(networks=" + this.networks + ")";
    }
}
