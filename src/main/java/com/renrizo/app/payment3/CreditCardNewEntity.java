/*
 * Request body for adding a credit card, built from the domain CreditCardNew through the static
 * Companion.fromDomain and written out by Gson under keys such as "number" and "expiry". All
 * fields are final and are set once by the constructor, which rejects a null for any of the five
 * strings. equals, hashCode and toString cover all six fields.
 */
package com.renrizo.app.payment3;

import com.google.gson.annotations.SerializedName;
import com.renrizo.app.creditcard.CreditCardNew;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CreditCardNewEntity {

    public final static class CreditCardNewEntityCompanion {
        private CreditCardNewEntityCompanion() {}

        public CreditCardNewEntityCompanion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Example: month "7" with year "25" gives "7/2025", and year "2025" gives "7/2025"
         * unchanged. The month is not padded, and a year of any other length, such as "5", passes
         * through as "7/5".
         */
        public final CreditCardNewEntity fromDomain(CreditCardNew creditCardNew) {
            Intrinsics.checkNotNullParameter(creditCardNew, "creditCardNew");
            // Expiry is sent as month/year, with two-digit years prefixed by "20".
            return new CreditCardNewEntity(
                    creditCardNew.getNetworkId(),
                    creditCardNew.getFirstName(),
                    creditCardNew.getLastName(),
                    creditCardNew.getNumber(),
                    creditCardNew.getMonth() + "/" + (creditCardNew.getYear().length() == 2 ? "20" + creditCardNew.getYear() : creditCardNew.getYear()),
                    creditCardNew.getVerificationCode()
            );
        }
    }

    /**
     * Single shared companion instance; fromDomain is the usual way to build an instance.
     */
    public static final CreditCardNewEntityCompanion Companion = new CreditCardNewEntityCompanion(null);

    @SerializedName("network_id")
    private final int networkId;
    @SerializedName("first_name")
    private final String firstName;
    @SerializedName("last_name")
    private final String lastName;
    @SerializedName("number")
    private final String cardNumber;
    /**
     * Holds the single month/year text that fromDomain builds, rather than separate month and year
     * fields.
     */
    @SerializedName("expiry")
    private final String expiryDate;
    @SerializedName("verification_value")
    private final String verificationValue;

    /**
     * networkId is a primitive and is not checked. The first null string throws before any field
     * is assigned.
     */
    public CreditCardNewEntity(int networkId, String firstName, String lastName, String cardNumber, String expiryDate, String verificationValue) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
        Intrinsics.checkNotNullParameter(expiryDate, "expiryDate");
        Intrinsics.checkNotNullParameter(verificationValue, "verificationValue");
        this.networkId = networkId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.cardNumber = cardNumber;
        this.expiryDate = expiryDate;
        this.verificationValue = verificationValue;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CreditCardNewEntity)) return false;
        CreditCardNewEntity that = (CreditCardNewEntity) other;
        // Strings compare by content, so two requests carrying the same card details and expiry
        // text are equal.
        return networkId == that.networkId &&
                Intrinsics.areEqual(firstName, that.firstName) &&
                Intrinsics.areEqual(lastName, that.lastName) &&
                Intrinsics.areEqual(cardNumber, that.cardNumber) &&
                Intrinsics.areEqual(expiryDate, that.expiryDate) &&
                Intrinsics.areEqual(verificationValue, that.verificationValue);
    }

    @Override
    public int hashCode() {
        int result = networkId;
        result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
        result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
        result = 31 * result + (cardNumber != null ? cardNumber.hashCode() : 0);
        result = 31 * result + (expiryDate != null ? expiryDate.hashCode() : 0);
        result = 31 * result + (verificationValue != null ? verificationValue.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CreditCardNewEntity(networkId=" + networkId + ", firstName=" + firstName + ", lastName=" + lastName + ", cardNumber=" + cardNumber + ", expiryDate=" + expiryDate + ", verificationValue=" + verificationValue + ')';
    }
}
