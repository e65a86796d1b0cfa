/*
 * Wraps one double that Gson writes as prefill_account_to; SubscriptionSignUpEntity nests it under
 * subscription, giving {"subscription":{"prefill_account_to":12.5}} for 12.5.
 */
package com.renrizo.app.payment4;

import com.google.gson.annotations.SerializedName;

public final class PrefillAmount {
    @SerializedName("prefill_account_to")
    private final double prefillAmount;

    public PrefillAmount(double d) {
        this.prefillAmount = d;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Double.compare is used instead of ==, so NaN equals NaN while 0.0 and -0.0 stay
            // apart, which matches the bit-based hash below.
            return !(obj instanceof PrefillAmount) ? false : Double.compare(this.prefillAmount, ((PrefillAmount) obj).prefillAmount) != 0 ? false : true;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // XOR of the high and low 32 bits of the raw bit pattern, the same value Double.hashCode
        // gives.
        long doubleToLongBits = Double.doubleToLongBits(this.prefillAmount);
        return (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("PrefillAmount(prefillAmount=");
        stringBuilder.append(this.prefillAmount);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
