/*
 * Carries a Gson-read promo code with an optional fixed or percent discount and converts it to the
 * domain PromoCode through mapToDomain; equality, hashing and text form each cover all three
 * fields.
 */
package com.renrizo.app.data.entity;

import com.google.gson.annotations.SerializedName;
import com.renrizo.app.model.PromoCode;

import kotlin.jvm.internal.Intrinsics;

public final class PromoCodeEntity {
    @SerializedName("code")
    private String code;

    /**
     * Boxed Double, so a missing discount stays null instead of becoming 0.0; discountPercent
     * behaves the same way.
     */
    @SerializedName("discount_amount")
    private Double discountAmount;

    @SerializedName("discount_percent")
    private Double discountPercent;

    /**
     * Passes the fields through unchanged, so a null code or a null discount reaches PromoCode as
     * null.
     */
    public final PromoCode mapToDomain() {
        return new PromoCode(code, discountAmount, discountPercent);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PromoCodeEntity) {
                PromoCodeEntity entity = (PromoCodeEntity) other;
                // Intrinsics.areEqual treats two nulls as equal, so entities whose missing fields
                // match compare equal.
                if (Intrinsics.areEqual(this.code, entity.code) && Intrinsics.areEqual(this.discountAmount, entity.discountAmount) && Intrinsics.areEqual(this.discountPercent, entity.discountPercent)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String codeValue = this.code;
        // A null field adds 0, and each running total is multiplied by 31 before the next field is
        // added, so field order affects the hash.
        int result = (codeValue != null ? codeValue.hashCode() : 0) * 31;
        Double discount = this.discountAmount;
        result = (result + (discount != null ? discount.hashCode() : 0)) * 31;
        discount = this.discountPercent;
        return result + (discount != null ? discount.hashCode() : 0);
    }

    public String toString() {
        return "PromoCodeEntity(code=" + this.code + ", discountAmount=" + this.discountAmount + ", discountPercent=" + this.discountPercent + ")";
    }
}
