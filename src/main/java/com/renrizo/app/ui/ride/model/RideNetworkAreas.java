/*
 * Pairs a list of network areas with a boolean flag, both stored exactly as given. Equality and
 * hashing use both fields.
 */
package com.renrizo.app.ui.ride.model;

import com.renrizo.app.model.network.NetworkArea;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RideNetworkAreas {
    private final List<NetworkArea> networkAreas;
    private final boolean isInsideArea;

    public RideNetworkAreas(List<NetworkArea> networkAreas, boolean isInsideArea) {
        this.networkAreas = networkAreas;
        this.isInsideArea = isInsideArea;
    }

    public final List<NetworkArea> getNetworkAreas() {
        return networkAreas;
    }

    public final boolean isInsideArea() {
        return isInsideArea;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RideNetworkAreas)) return false;
        RideNetworkAreas rideNetworkAreas = (RideNetworkAreas) other;
        return Intrinsics.areEqual(networkAreas, rideNetworkAreas.networkAreas) && isInsideArea == rideNetworkAreas.isInsideArea;
    }

    @Override
    public int hashCode() {
        int result = networkAreas != null ? networkAreas.hashCode() : 0;
        // The flag adds 1 for true and 0 for false; for example, a null list with true hashes to 0
        // * 31 + 1 = 1.
        result = 31 * result + (isInsideArea ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RideNetworkAreas(networkAreas=" + networkAreas + ", isInsideArea=" + isInsideArea + ")";
    }
}
