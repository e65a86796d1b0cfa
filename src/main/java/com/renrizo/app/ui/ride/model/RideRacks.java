/*
 * Bundles a list of racks with a single SymbolSize that applies to the whole list. Equality and
 * hashing use both fields.
 */
package com.renrizo.app.ui.ride.model;

import com.renrizo.app.domain.Hub;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RideRacks {
    private final List<Hub> racks;
    private final SymbolSize symbolSize;

    public RideRacks(List<Hub> racks, SymbolSize symbolSize) {
        this.racks = racks;
        this.symbolSize = symbolSize;
    }

    public final List<Hub> getRacks() {
        return racks;
    }

    public final SymbolSize getSymbolSize() {
        return symbolSize;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RideRacks)) return false;
        RideRacks rideRacks = (RideRacks) other;
        return Intrinsics.areEqual(racks, rideRacks.racks) && Intrinsics.areEqual(symbolSize, rideRacks.symbolSize);
    }

    @Override
    public int hashCode() {
        int result = racks != null ? racks.hashCode() : 0;
        // Enum hashCode comes from Object identity, so this hash is stable within one run but not
        // across runs.
        result = 31 * result + (symbolSize != null ? symbolSize.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RideRacks(racks=" + racks + ", symbolSize=" + symbolSize + ")";
    }
}
