/*
 * Holds one prefill option for a payment plan (an amount, a bonus and whether it is the default)
 * and carries it through a Parcel. PaymentPlan reads and writes lists of these options through
 * CREATOR and writeToParcel, and it takes the first option flagged as default as its
 * defaultPrefillOption.
 */
package com.renrizo.app.payment2;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentPlanPrefillOption implements Parcelable {
    public static final class PaymentPlanPrefillOptionCreator implements Parcelable.Creator<PaymentPlanPrefillOption> {
        @Override
        public final PaymentPlanPrefillOption createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // The reads follow writeToParcel's order: amount, bonus, then an int where any nonzero
            // value means default.
            return new PaymentPlanPrefillOption(in.readDouble(), in.readDouble(), in.readInt() != 0);
        }

        @Override
        public final PaymentPlanPrefillOption[] newArray(int size) {
            return new PaymentPlanPrefillOption[size];
        }
    }

    public static final Parcelable.Creator<PaymentPlanPrefillOption> CREATOR = new PaymentPlanPrefillOption.PaymentPlanPrefillOptionCreator();
    private final double amount;
    private final double bonus;
    private final boolean defaultOption;

    public PaymentPlanPrefillOption(double amount, double bonus, boolean isDefaultOption) {
        super();
        this.amount = amount;
        this.bonus = bonus;
        this.defaultOption = isDefaultOption;
    }

    @NotNull
    public final double getAmount() {
        return this.amount;
    }

    @NotNull
    public final double getBonus() {
        return this.bonus;
    }

    @NotNull
    public final boolean isDefaultOption() {
        return this.defaultOption;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps equals
     * in step with the doubleToLongBits hashing.
     */
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof PaymentPlanPrefillOption) {
                PaymentPlanPrefillOption option = (PaymentPlanPrefillOption)other;
                if (Double.compare(this.amount, option.amount) == 0 && Double.compare(this.bonus, option.bonus) == 0 && this.defaultOption == option.defaultOption) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds each double's 64 bits to an int by XOR-ing the high and low words, then combines the
     * parts with the multiplier 31. For amount 0.0, bonus 0.0 and default true: 0 * 31 + 0 = 0,
     * then 0 * 31 + 1 = 1.
     */
    public int hashCode() {
        long temp1 = Double.doubleToLongBits(this.amount);
        long temp2 = Double.doubleToLongBits(this.bonus);
        int result = (int)(temp1 ^ temp1 >>> 32);
        result = result * 31 + (int)(temp2 ^ temp2 >>> 32);
        int temp3 = this.defaultOption ? 1 : 0;
        return result * 31 + (temp3 != 0 ? 1 : temp3);
    }

    @NotNull
    public String toString() {
        return "PaymentPlanPrefillOption(amount=" + this.amount + ", bonus=" + this.bonus + ", isDefault=" + this.defaultOption + ")";
    }

    /**
     * The layout is two doubles and then 1 or 0 for the default flag.
     * PaymentPlanCreator.readPrefillOptions relies on this fixed size per option.
     */
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeDouble(this.amount);
        parcel.writeDouble(this.bonus);
        parcel.writeInt(this.defaultOption ? 1 : 0);
    }
}
