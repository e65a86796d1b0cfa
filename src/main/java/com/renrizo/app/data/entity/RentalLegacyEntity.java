/*
 * Carries a Gson-read rental record and maps it to the domain RentalLegacy through mapToDomain,
 * while getters expose the network and route ids. mapToDomain leaves out vehicleId, state and
 * bookingType, which only take part in equality, hashing and toString.
 */
package com.renrizo.app.data.entity;

import com.google.gson.annotations.SerializedName;
import com.renrizo.app.model.RentalLegacy;

import kotlin.jvm.internal.Intrinsics;

public final class RentalLegacyEntity {
    @SerializedName("id")
    private int id;

    @SerializedName("network_id")
    private int networkId;

    @SerializedName("vehicle_id")
    private int vehicleId;

    @SerializedName("state")
    private String state;

    @SerializedName("booking_type")
    private String bookingType;

    @SerializedName("route_id")
    private int routeId;

    /**
     * Start and finish stay as raw strings and are handed to RentalLegacy without parsing;
     * holdEndTime is handled the same way.
     */
    @SerializedName("start")
    private String startTime;

    @SerializedName("finish")
    private String finishTime;

    /**
     * Primitive double, so an absent key leaves 0.0 rather than null.
     */
    @SerializedName("charges")
    private double charges;

    @SerializedName("hold_end_time")
    private String holdEndTime;

    @SerializedName("hold_extension_allowed")
    private boolean holdExtensionAllowed;

    public final int getNetworkId() { return networkId; }

    public final int getRouteId() { return routeId; }

    public final RentalLegacy mapToDomain() {
        // Arguments follow the RentalLegacy constructor order; vehicleId, state and bookingType
        // are not passed.
        return new RentalLegacy(id, networkId, routeId, startTime, finishTime, charges, holdEndTime, holdExtensionAllowed);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RentalLegacyEntity) {
                RentalLegacyEntity entity = (RentalLegacyEntity) other;
                // charges is compared with Double.compare, so NaN equals NaN and 0.0 differs from
                // -0.0, which agrees with the bit-based hash below.
                if (this.id == entity.id && this.networkId == entity.networkId && this.vehicleId == entity.vehicleId && Intrinsics.areEqual(this.state, entity.state) && Intrinsics.areEqual(this.bookingType, entity.bookingType) && this.routeId == entity.routeId && Intrinsics.areEqual(this.startTime, entity.startTime) && Intrinsics.areEqual(this.finishTime, entity.finishTime) && Double.compare(this.charges, entity.charges) == 0 && Intrinsics.areEqual(this.holdEndTime, entity.holdEndTime) && this.holdExtensionAllowed == entity.holdExtensionAllowed) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // The fields are chained in the same order as in equals. Example: id 1, networkId 2 and
        // vehicleId 3 give ((1*31+2)*31+3)*31 = 31806 before state is added.
        int result = ((this.id * 31 + this.networkId) * 31 + this.vehicleId) * 31;
        String value = this.state;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.bookingType;
        result = ((result + (value != null ? value.hashCode() : 0)) * 31 + this.routeId) * 31;
        value = this.startTime;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.finishTime;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        long chargesBits = Double.doubleToLongBits(this.charges);
        // Folds the 64-bit pattern of charges into an int by XOR-ing its high and low halves, the
        // same way Double.hashCode does.
        int chargesHash = (int)(chargesBits ^ chargesBits >>> 32);
        value = this.holdEndTime;
        result = ((result + chargesHash) * 31 + (value != null ? value.hashCode() : 0)) * 31;
        // The boolean contributes 1 when true and 0 when false.
        int holdExtension = this.holdExtensionAllowed ? 1 : 0;
        if (holdExtension != 0) {
            holdExtension = 1;
        }

        return result + holdExtension;
    }

    public String toString() {
        // The hold flag is labelled isHoldExtensionAllowed in this text.
        return "RentalLegacyEntity(id=" + this.id + ", networkId=" + this.networkId + ", vehicleId=" + this.vehicleId + ", state=" + this.state + ", bookingType=" + this.bookingType + ", routeId=" + this.routeId + ", startTime=" + this.startTime + ", finishTime=" + this.finishTime + ", charges=" + this.charges + ", holdEndTime=" + this.holdEndTime + ", isHoldExtensionAllowed=" + this.holdExtensionAllowed + ")";
    }
}
