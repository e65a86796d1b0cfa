/*
 * Immutable bundle of five lists: two Vehicle lists (freeFloatingVehicles, noCollapsedVehicles),
 * two Hub lists (collapseVehicleHubs, noCollapseVehicleHubs) and an AreaZone list
 * (networkSpecialAreas). The constructor rejects a null for any of them, so each getter returns a
 * non-null list. The lists are kept by reference rather than copied. equals and hashCode cover all
 * five fields in declaration order, so instances built from equal lists can stand in for each
 * other as map keys or set members.
 */
package com.renrizo.app.ui.map.model;

import com.renrizo.app.domain.Hub;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.model.network.AreaZone;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MapVehiclesHubsSpecialAreas {

    public final List<Vehicle> getFreeFloatingVehicles() {
        return this.freeFloatingVehicles;
    }

    public final List<Vehicle> getNoCollapsedVehicles() {
        return this.noCollapsedVehicles;
    }

    public final List<Hub> getCollapseVehicleHubs() {
        return this.collapseVehicleHubs;
    }

    public final List<Hub> getNoCollapseVehicleHubs() {
        return this.noCollapseVehicleHubs;
    }

    public final List<AreaZone> getNetworkSpecialAreas() {
        return this.networkSpecialAreas;
    }

    private final List<Vehicle> freeFloatingVehicles;
    private final List<Vehicle> noCollapsedVehicles;
    private final List<Hub> collapseVehicleHubs;
    private final List<Hub> noCollapseVehicleHubs;
    private final List<AreaZone> networkSpecialAreas;

    public MapVehiclesHubsSpecialAreas(List<Vehicle> freeFloatingVehicles,
                                       List<Vehicle> noCollapsedVehicles,
                                       List<Hub> collapseVehicleHubs,
                                       List<Hub> noCollapseVehicleHubs,
                                       List<? extends AreaZone> networkSpecialAreas) {
        // All five checks run before any field is assigned, so a null argument throws before the
        // object is usable, and the exception names the failing parameter.
        Intrinsics.checkNotNullParameter(freeFloatingVehicles, "freeFloatingVehicles");
        Intrinsics.checkNotNullParameter(noCollapsedVehicles, "noCollapsedVehicles");
        Intrinsics.checkNotNullParameter(collapseVehicleHubs, "collapseVehicleHubs");
        Intrinsics.checkNotNullParameter(noCollapseVehicleHubs, "noCollapseVehicleHubs");
        Intrinsics.checkNotNullParameter(networkSpecialAreas, "networkSpecialAreas");

        this.freeFloatingVehicles = freeFloatingVehicles;
        this.noCollapsedVehicles = noCollapsedVehicles;
        this.collapseVehicleHubs = collapseVehicleHubs;
        this.noCollapseVehicleHubs = noCollapseVehicleHubs;
        // The cast only changes the static element type from a wildcard to AreaZone; the same list
        // object is stored, so the getter returns the caller's list.
        this.networkSpecialAreas = (List<AreaZone>) networkSpecialAreas;
    }

    @Override
    public String toString() {
        return "MapVehiclesHubsSpecialAreas(freeFloatingVehicles=" + this.freeFloatingVehicles + ", noCollapsedVehicles=" + this.noCollapsedVehicles + ", collapseVehicleHubs=" + this.collapseVehicleHubs + ", noCollapseVehicleHubs=" + this.noCollapseVehicleHubs + ", networkSpecialAreas=" + this.networkSpecialAreas + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Fields are compared in declaration order, and && stops at the first mismatch, so a
            // difference in freeFloatingVehicles skips the four later comparisons.
            return other instanceof MapVehiclesHubsSpecialAreas &&
                    Intrinsics.areEqual(freeFloatingVehicles, ((MapVehiclesHubsSpecialAreas) other).freeFloatingVehicles) &&
                    Intrinsics.areEqual(noCollapsedVehicles, ((MapVehiclesHubsSpecialAreas) other).noCollapsedVehicles) &&
                    Intrinsics.areEqual(collapseVehicleHubs, ((MapVehiclesHubsSpecialAreas) other).collapseVehicleHubs) &&
                    Intrinsics.areEqual(noCollapseVehicleHubs, ((MapVehiclesHubsSpecialAreas) other).noCollapseVehicleHubs) &&
                    Intrinsics.areEqual(networkSpecialAreas, ((MapVehiclesHubsSpecialAreas) other).networkSpecialAreas);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The null branches below cannot fire for instances from this constructor, which rejects
        // null lists.
        List<Vehicle> freeFloatingVehicles = this.freeFloatingVehicles;
        // Each step multiplies the running value by 31 before adding the next hash, giving h1*31^4
        // + h2*31^3 + h3*31^2 + h4*31 + h5 with int wrap-around. Example: five empty lists each
        // hash to 1, giving 923521 + 29791 + 961 + 31 + 1 = 954305.
        int result = (freeFloatingVehicles != null ? freeFloatingVehicles.hashCode() : 0) * 31;
        List<Vehicle> noCollapsedVehicles = this.noCollapsedVehicles;
        result = (result + (noCollapsedVehicles != null ? noCollapsedVehicles.hashCode() : 0)) * 31;
        List<Hub> collapseV = this.collapseVehicleHubs;
        result = (result + (collapseV != null ? collapseV.hashCode() : 0)) * 31;
        List<Hub> noCollapseV = this.noCollapseVehicleHubs;
        result = (result + (noCollapseV != null ? noCollapseV.hashCode() : 0)) * 31;
        List<AreaZone> overlapZones = this.networkSpecialAreas;
        return result + (overlapZones != null ? overlapZones.hashCode() : 0);
    }
}
