/*
 * Value holder for two vehicle lists, held under the names freeFloating and noCollapsed. The
 * constructor rejects null lists and stores them without copying. equals and hashCode compare both
 * lists by content, so two holders built from equal lists are equal.
 */
package com.renrizo.app.ui.map.model;

import com.renrizo.app.domain.Vehicle;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MapVehicles {

    public final List<Vehicle> getFreeFloating() {
        return this.freeFloating;
    }

    public final List<Vehicle> getNoCollapsed() {
        return this.noCollapsed;
    }

    private final List<Vehicle> freeFloating;
    private final List<Vehicle> noCollapsed;

    public MapVehicles(List<Vehicle> freeFloating,
                       List<Vehicle> noCollapsed) {
        Intrinsics.checkNotNullParameter(freeFloating, "freeFloating");
        Intrinsics.checkNotNullParameter(noCollapsed, "noCollapsed");

        this.freeFloating = freeFloating;
        this.noCollapsed = noCollapsed;
    }

    @Override
    public String toString() {
        return "MapVehicles(freeFloating=" + this.freeFloating + ", noCollapsed=" + this.noCollapsed + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof MapVehicles &&
                Intrinsics.areEqual(freeFloating, ((MapVehicles) other).freeFloating) &&
                Intrinsics.areEqual(noCollapsed, ((MapVehicles) other).noCollapsed);
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<Vehicle> freeFloating = this.freeFloating;
        // Example: list hashes of 5 and 7 give 5*31 + 7 = 162. An empty list contributes 1, per
        // List.hashCode.
        int result = (freeFloating != null ? freeFloating.hashCode() : 0) * 31;
        List<Vehicle> noCollapsed = this.noCollapsed;
        return result + (noCollapsed != null ? noCollapsed.hashCode() : 0);
    }
}
