/*
 * Immutable holder of a non-null list of Network. Its equality and hash follow List semantics:
 * same elements in the same order.
 */
package com.renrizo.app.check.network;

import com.renrizo.app.model.network.Network;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NetworkListResult {
    private final List<Network> networks;

    public NetworkListResult(List<Network> networks) {
        // Null lists are rejected up front, so the null branch in hashCode never applies to
        // objects built through this constructor.
        Intrinsics.checkNotNullParameter(networks, "networks");
        this.networks = networks;
    }

    public final List<Network> getNetworks() {
        return this.networks;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NetworkListResult) {
                NetworkListResult that = (NetworkListResult) other;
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
        // Prints with the prefix Result rather than the class name, for example
        // Result(networks=[]) for an empty list.
        return "Result(networks=" + this.networks + ")";
    }
}
