/*
 * Immutable cardholder name pair that Gson writes as first_name and last_name;
 * SubscriptionSignUpEntity sends it under payment_profile_address. Both names must be non-null,
 * and equality, hashing and toString all go by the two strings.
 */
package com.renrizo.app.payment4;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CreditCardHolderData {
    @SerializedName("first_name")
    private final String firstName;

    @SerializedName("last_name")
    private final String lastName;

    /**
     * A null name throws before either field is assigned.
     */
    public CreditCardHolderData(String firstName, String lastName) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        this.firstName = firstName;
        this.lastName = lastName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CreditCardHolderData)) {
                return false;
            }
            CreditCardHolderData creditCardHolderData = (CreditCardHolderData) obj;
            // Names are compared with String.equals, so "Ann" and "ann" are different holders.
            if (!Intrinsics.areEqual(this.firstName, creditCardHolderData.firstName) || !Intrinsics.areEqual(this.lastName, creditCardHolderData.lastName)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the first name's hash times 31 plus the last name's hash; for "a" and "b"
        // that is 97*31+98 = 3105.
        String text = this.firstName;
        int i = 0;
        int hashCode = (text != null ? text.hashCode() : 0) * 31;
        text = this.lastName;
        if (text != null) {
            i = text.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CreditCardHolderData(firstName=");
        stringBuilder.append(this.firstName);
        stringBuilder.append(", lastName=");
        stringBuilder.append(this.lastName);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
