/*
 * Immutable value that bundles a network, its list of hubs and a user so they travel together as
 * one object. Equality and hashing use all three fields, and null fields are allowed and treated
 * as equal to each other.
 */
package com.renrizo.app.ui.ride.model;

import com.renrizo.app.domain.Hub;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.o.j.user.User;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RideBaseData {
    private final Network network;
    private final List<Hub> hubs;
    private final User user;

    public RideBaseData(Network network, List<Hub> hubs, User user) {
        this.network = network;
        this.hubs = hubs;
        this.user = user;
    }

    public final List<Hub> getHubs() {
        return hubs;
    }

    public final Network getNetwork() {
        return network;
    }

    public final User getUserInfo() {
        return user;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RideBaseData)) return false;
        RideBaseData rideBaseData = (RideBaseData) other;
        // Intrinsics.areEqual is null-safe: two nulls match, and otherwise equals is called, so
        // the hub lists must hold equal elements in the same order.
        return Intrinsics.areEqual(network, rideBaseData.network) && Intrinsics.areEqual(hubs, rideBaseData.hubs) && Intrinsics.areEqual(user, rideBaseData.user);
    }

    @Override
    public int hashCode() {
        // Fields are combined in declaration order with multiplier 31, and a null field adds 0,
        // keeping the hash consistent with equals.
        int result = network != null ? network.hashCode() : 0;
        result = 31 * result + (hubs != null ? hubs.hashCode() : 0);
        result = 31 * result + (user != null ? user.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RideBaseData(network=" + network + ", hubs=" + hubs + ", user=" + user + ")";
    }
}
