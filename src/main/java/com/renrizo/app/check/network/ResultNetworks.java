/*
 * Immutable holder of a non-null list of Network that can also report whether the list has any
 * entries. Equality and hash follow List semantics.
 */
package com.renrizo.app.check.network;

import com.renrizo.app.model.network.Network;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ResultNetworks {
    private final List<Network> networks;

    public ResultNetworks(List<Network> networks) {
        Intrinsics.checkNotNullParameter(networks, "networks");
        this.networks = networks;
    }

    public final List<Network> getNetworks() {
        return this.networks;
    }

    /**
     * Returns true for one or more entries and false for an empty list. Because the constructor
     * checks for null, isEmpty is never called on null.
     */
    public final boolean hasNetworks() {
        return !this.networks.isEmpty();
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ResultNetworks) {
                ResultNetworks that = (ResultNetworks) other;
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
        // Unlike NetworkListResult, the text uses the class name, for example
        // ResultNetworks(networks=[]).
        return "ResultNetworks(networks=" + this.networks + ")";
    }
}
