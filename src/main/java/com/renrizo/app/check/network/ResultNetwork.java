/*
 * Immutable value wrapping one Network that, unlike the list holders beside it, may be null.
 * Equality, hash and text follow that one reference.
 */
package com.renrizo.app.check.network;

import com.renrizo.app.model.network.Network;

import kotlin.jvm.internal.Intrinsics;

public final class ResultNetwork {
    private final Network network;

    public ResultNetwork(Network network) {
        // There is no null check, so a null network is stored and getNetwork returns null.
        this.network = network;
    }

    public final Network getNetwork() {
        return this.network;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ResultNetwork) {
                ResultNetwork that = (ResultNetwork) other;
                if (Intrinsics.areEqual(this.network, that.network)) {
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
        // A null network hashes to 0, and two instances that both hold null compare equal.
        Network value = this.network;
        return (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ResultNetwork(network=" + this.network + ")";
    }
}
