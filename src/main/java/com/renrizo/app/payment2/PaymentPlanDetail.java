/*
 * Holds a name/value pair of strings and carries it through a Parcel as two strings in that order.
 * The constructor rejects null for either part, so equals, hashCode and toString always see both
 * values present.
 */
package com.renrizo.app.payment2;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentPlanDetail implements Parcelable {
    /**
     * Reads back the name first, then the value, mirroring writeToParcel.
     */
    public static final class PaymentPlanDetailCreator implements Parcelable.Creator<PaymentPlanDetail> {
        @Override
        public final PaymentPlanDetail createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            return new PaymentPlanDetail(in.readString(), in.readString());
        }

        @Override
        public final PaymentPlanDetail[] newArray(int size) {
            return new PaymentPlanDetail[size];
        }
    }

    public static final Parcelable.Creator<PaymentPlanDetail> CREATOR = new PaymentPlanDetailCreator();
    @NotNull
    private final String name;
    @NotNull
    private final String value;

    /**
     * Intrinsics.checkNotNullParameter throws at once if either argument is null, so no instance
     * exists with a missing part.
     */
    public PaymentPlanDetail(@NotNull String name, @NotNull String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        this.name = name;
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    public int describeContents() {
        return 0;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    /**
     * Two details are equal when both name and value match; Intrinsics.areEqual is a null-safe
     * equals.
     */
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof PaymentPlanDetail) {
                PaymentPlanDetail detail = (PaymentPlanDetail) other;
                if (Intrinsics.areEqual(this.name, detail.name)
                        && Intrinsics.areEqual(this.value, detail.value)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Combines the two hashes as name hash times 31 plus value hash. For name "a" (97) and value
     * "b" (98) this gives 97 * 31 + 98 = 3105.
     */
    public int hashCode() {
        int valueHash = 0;
        String text = this.name;
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = this.value;
        if (text != null) {
            valueHash = text.hashCode();
        }

        return result + valueHash;
    }

    @NotNull
    public String toString() {
        return "PaymentPlanDetail(name=" + this.name + ", value=" + this.value + ")";
    }

    /**
     * The write order must stay name then value to match createFromParcel. The flags argument is
     * not used.
     */
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.name);
        parcel.writeString(this.value);
    }
}
