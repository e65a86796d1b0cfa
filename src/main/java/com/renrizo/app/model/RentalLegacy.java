/*
 * Parcelable snapshot of a rental: three int ids, start and finish time strings, a double charge,
 * a hold end time and a hold-extension flag. writeToParcel and Creator.createFromParcel must agree
 * on field order and encoding. equals and hashCode cover all eight fields with matching double
 * semantics. Only charges, finishTime and startTime have getters; the other fields are seen only
 * through equality, hashing, text and the parcel.
 */
package com.renrizo.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class RentalLegacy implements Parcelable {

    /**
     * Android looks up this static CREATOR field to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<RentalLegacy> CREATOR = new Creator();

    private final int id;
    private final int networkId;
    private final int routeId;
    private final String startTime;
    private final String finishTime;
    private final double charges;
    private final String holdEndTime;
    private final boolean holdExtensionAllowed;

    public RentalLegacy(int id, int networkId, int routeId, String startTime, String finishTime, double charges, String holdEndTime, boolean holdExtensionAllowed) {
        this.id = id;
        this.networkId = networkId;
        this.routeId = routeId;
        this.startTime = startTime;
        this.finishTime = finishTime;
        this.charges = charges;
        this.holdEndTime = holdEndTime;
        this.holdExtensionAllowed = holdExtensionAllowed;
    }


    public final double getCharges() {
        return this.charges;
    }

    public final String getFinishTime() {
        return this.finishTime;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RentalLegacy) {
                RentalLegacy that = (RentalLegacy) other;
                // Charges compare with Double.compare, which treats NaN as equal to itself and 0.0
                // as different from -0.0. This matches the bit-based hash below.
                if (this.id == that.id && this.networkId == that.networkId && this.routeId == that.routeId && Intrinsics.areEqual(this.startTime, that.startTime) && Intrinsics.areEqual(this.finishTime, that.finishTime) && Double.compare(this.charges, that.charges) == 0 && Intrinsics.areEqual(this.holdEndTime, that.holdEndTime) && this.holdExtensionAllowed == that.holdExtensionAllowed) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public String toString() {
        return "RentalLegacy(id=" + this.id + ", networkId=" + this.networkId + ", routeId=" + this.routeId + ", startTime=" + this.startTime + ", finishTime=" + this.finishTime + ", charges=" + this.charges + ", holdEndTime=" + this.holdEndTime + ", isHoldExtensionAllowed=" + this.holdExtensionAllowed + ")";
    }

    @Override
    public int hashCode() {
        // 31-multiplier fold. For id 1, networkId 2 and routeId 3 this prefix is
        // ((1*31+2)*31+3)*31 = 31806, before the strings are added.
        int result = ((this.id * 31 + this.networkId) * 31 + this.routeId) * 31;
        String start = this.startTime;
        result = (result + (start != null ? start.hashCode() : 0)) * 31;
        String finish = this.finishTime;
        result = (result + (finish != null ? finish.hashCode() : 0)) * 31;
        long chargesBits = Double.doubleToLongBits(this.charges);
        String holdEnd = this.holdEndTime;
        // The charge's 64 bits are folded to 32 by XOR of the high and low halves, which is the
        // same value Double.hashCode gives.
        result = ((result + (int) (chargesBits ^ chargesBits >>> 32)) * 31 + (holdEnd != null ? holdEnd.hashCode() : 0)) * 31;
        return result + (this.holdExtensionAllowed ? 1 : 0);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Write order is id, networkId, routeId, startTime, finishTime, charges, holdEndTime,
        // flag. Changing it without changing the Creator corrupts every field read after the
        // change.
        parcel.writeInt(this.id);
        parcel.writeInt(this.networkId);
        parcel.writeInt(this.routeId);
        parcel.writeString(this.startTime);
        parcel.writeString(this.finishTime);
        parcel.writeDouble(this.charges);
        parcel.writeString(this.holdEndTime);
        // The boolean is written as an int, 1 for true and 0 for false.
        parcel.writeInt(this.holdExtensionAllowed ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator<RentalLegacy> {
        @Override
        public final RentalLegacy createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Java evaluates arguments left to right, so the reads line up with both the
            // constructor parameters and the write order. Any nonzero final int reads as true.
            return new RentalLegacy(in.readInt(), in.readInt(), in.readInt(), in.readString(), in.readString(), in.readDouble(), in.readString(), in.readInt() != 0);
        }

        @Override
        public final RentalLegacy[] newArray(int size) {
            return new RentalLegacy[size];
        }
    }
}
