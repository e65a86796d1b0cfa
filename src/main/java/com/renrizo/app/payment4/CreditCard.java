/*
 * Immutable card value that Gson writes under the card_number, card_month, card_year and
 * card_verification_value JSON keys, and that SubscriptionSignUpEntity nests under
 * payment_profile. All four parts are plain strings that must be non-null when constructed.
 * Equality, hashing and the text form use all four in the same order.
 */
package com.renrizo.app.payment4;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CreditCard {
    @SerializedName("card_number")
    private final String cardNumber;
    @SerializedName("card_month")
    private final String cardMonth;
    @SerializedName("card_year")
    private final String cardYear;
    @SerializedName("card_verification_value")
    private final String verificationValue;

    /**
     * Each argument is checked before any field is assigned, so a null argument throws here and no
     * half-filled instance is built; blank strings pass.
     */
    public CreditCard(String number, String month, String year, String verificationNumber) {
        Intrinsics.checkNotNullParameter(number, "number");
        Intrinsics.checkNotNullParameter(month, "month");
        Intrinsics.checkNotNullParameter(year, "year");
        Intrinsics.checkNotNullParameter(verificationNumber, "verificationNumber");
        this.cardNumber = number;
        this.cardMonth = month;
        this.cardYear = year;
        this.verificationValue = verificationNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-circuits to true; otherwise the other object must be a CreditCard whose
        // four strings all match by String.equals, so the comparison is case-sensitive.
        if (this != obj) {
            if (!(obj instanceof CreditCard)) {
                return false;
            }
            CreditCard creditCard = (CreditCard) obj;
            if (!Intrinsics.areEqual(this.cardNumber, creditCard.cardNumber) || !Intrinsics.areEqual(this.cardMonth, creditCard.cardMonth) || !Intrinsics.areEqual(this.cardYear, creditCard.cardYear) || !Intrinsics.areEqual(this.verificationValue, creditCard.verificationValue)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain over number, month, year and verification value, with null
        // counting as 0. For the strings "1", "2", "3", "4" (hashes 49 to 52) it gives
        // ((49*31+50)*31+51)*31+52 = 1509442.
        String number = this.cardNumber;
        int i = 0;
        int hashCode = (number != null ? number.hashCode() : 0) * 31;
        String text = this.cardMonth;
        hashCode = (hashCode + (text != null ? text.hashCode() : 0)) * 31;
        text = this.cardYear;
        hashCode = (hashCode + (text != null ? text.hashCode() : 0)) * 31;
        String verification = this.verificationValue;
        if (verification != null) {
            i = verification.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CreditCard(number=");
        stringBuilder.append(this.cardNumber);
        stringBuilder.append(", month=");
        stringBuilder.append(this.cardMonth);
        stringBuilder.append(", year=");
        stringBuilder.append(this.cardYear);
        stringBuilder.append(", verificationNumber=");
        stringBuilder.append(this.verificationValue);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
