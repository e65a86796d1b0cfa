/*
 * Bundles a network id with that network's vehicles, hubs and special area zones as one immutable
 * value. The constructor rejects null lists. `equals` and `hashCode` use the id plus the lists'
 * contents, so two instances built from equal lists compare equal. The lists are kept as passed
 * in, not copied, so a later change made through another reference to them changes this object's
 * equality and hash.
 */
package com.renrizo.app.model.aggregate;

import com.renrizo.app.domain.Hub;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.model.network.AreaZone;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NetworkInventory {
    private final int networkId;
    private final List<Vehicle> vehicles;
    private final List<Hub> hubs;
    private final List<AreaZone> specialAreas;

    public final int getNetworkId() {
        return this.networkId;
    }

    public final List<Vehicle> getVehicles() {
        return this.vehicles;
    }

    public final List<Hub> getHubs() {
        return this.hubs;
    }

    public final List<AreaZone> getSpecialAreas() {
        return this.specialAreas;
    }

    /**
     * Each list must be non-null: the Kotlin check throws on a null argument before any field is
     * assigned. `networkId` is not checked, so any int, including zero or a negative value, is
     * accepted.
     */
    public NetworkInventory(int networkId, List<Vehicle> vehicles, List<Hub> hubs, List<? extends AreaZone> specialAreas) {
        Intrinsics.checkNotNullParameter(vehicles, "vehicles");
        Intrinsics.checkNotNullParameter(hubs, "hubs");
        Intrinsics.checkNotNullParameter(specialAreas, "specialAreas");
        this.networkId = networkId;
        this.vehicles = vehicles;
        this.hubs = hubs;
        // The cast only narrows the wildcard type for the field and getter; the stored object is
        // the same list that was passed in.
        this.specialAreas = (List<AreaZone>) specialAreas;
    }

    /**
     * The same instance is equal at once. Otherwise the other object must be a `NetworkInventory`
     * with the same id and element-wise equal lists, compared with null-safe equality.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof com.renrizo.app.model.aggregate.NetworkInventory) {
                com.renrizo.app.model.aggregate.NetworkInventory that = (com.renrizo.app.model.aggregate.NetworkInventory)other;
                if (this.networkId == that.networkId && Intrinsics.areEqual(this.vehicles, that.vehicles) && Intrinsics.areEqual(this.hubs, that.hubs) && Intrinsics.areEqual(this.specialAreas, that.specialAreas)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the id and the three list hashes with multiplier 31. For example, id 2 with list
     * hashes 5, 7 and 1 gives ((2*31+5)*31+7)*31+1 = 64605.
     */
    @Override
    public int hashCode() {
        int result = this.networkId;
        int partial = result * 31;
        List field = this.vehicles;
        int emptyHash = 0;
        int fieldHash;
        // A null list would count as 0. The constructor checks keep the fields non-null, so the
        // list's own `hashCode` is normally used.
        if (field != null) {
            fieldHash = field.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (partial + fieldHash) * 31;
        field = this.hubs;
        if (field != null) {
            fieldHash = field.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        field = this.specialAreas;
        fieldHash = emptyHash;
        if (field != null) {
            fieldHash = field.hashCode();
        }

        return result + fieldHash;
    }

    @Override
    public String toString() {
        return "NetworkIdVehiclesHubsSpecialAreas(networkId=" + this.networkId + ", vehicles=" + this.vehicles + ", hubs=" + this.hubs + ", specialAreas=" + this.specialAreas + ")";
    }
}
