/*
 * Serializable value describing a promo code with an optional fixed discount amount and an
 * optional percentage. Any of the three fields may be null, and equality, hash and text cover all
 * of them.
 */
package com.renrizo.app.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class PromoCode implements Serializable {

    private final String code;
    private final Double discountAmount;
    private final Double discountPercent;

    public PromoCode(String code, Double discountAmount, Double discountPercent) {
        this.code = code;
        this.discountAmount = discountAmount;
        this.discountPercent = discountPercent;
    }

    public final String getCode() {
        return this.code;
    }

    public final Double getDiscountAmount() {
        return this.discountAmount;
    }

    public final Double getDiscountPercent() {
        return this.discountPercent;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PromoCode) {
                PromoCode that = (PromoCode) other;
                // The doubles compare through Double.equals, so NaN matches NaN but 0.0 and -0.0
                // differ. A null field matches only null.
                if (Intrinsics.areEqual(this.code, that.code) && Intrinsics.areEqual(this.discountAmount, that.discountAmount) && Intrinsics.areEqual(this.discountPercent, that.discountPercent)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String code = this.code;
        // Standard 31-multiplier fold over code, amount and percent, with null counting as 0. If
        // all three are null the hash is 0; with code and amount null and percent p, the hash is
        // just p's hash.
        int result = (code != null ? code.hashCode() : 0) * 31;
        Double amount = this.discountAmount;
        result = (result + (amount != null ? amount.hashCode() : 0)) * 31;
        Double percent = this.discountPercent;
        return result + (percent != null ? percent.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PromoCode(code=" + this.code + ", discountAmount=" + this.discountAmount + ", discountPercent=" + this.discountPercent + ")";
    }
}
