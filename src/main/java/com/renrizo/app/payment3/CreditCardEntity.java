package com.renrizo.app.payment3;

import com.google.gson.annotations.SerializedName;
import com.renrizo.app.creditcard.CreditCard;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CreditCardEntity {

    /**
     * Codes run from -1 for UNKNOWN to 6. API names are matched exactly, so "master", not
     * "mastercard", selects MASTERCARD.
     */
    public enum CreditCardType {
        UNKNOWN(-1, ""), VISA(1, "visa"), MASTERCARD(2,"master"),
        AMERICAN_EXPRESS(3, "american_express"), DISCOVER(4, "discover"),
        JCB(5, "jcb"), DINERS_CLUB(6, "diners");

        public static final CreditCardTypeCompanion Companion = new CreditCardTypeCompanion(null);
        private final int code;
        private final String apiName;

        CreditCardType(int code, String apiName) {
            this.code = code;
            this.apiName = apiName;
        }

        public final int getCode() {return code;}

        public final String getApiName() {return apiName;}

        public static final class CreditCardTypeCompanion {
            private CreditCardTypeCompanion() {}

            public CreditCardTypeCompanion(DefaultConstructorMarker marker) {
                this();
            }

            /**
             * Scans in declaration order and stops at the first exact match, so "" gives UNKNOWN.
             * null, or any unlisted or differently cased name such as "Visa", falls through to
             * code -1.
             */
            public final CreditCard.CardType toDomainByApiName(String apiName) {
                CreditCard.CardType.Companion companion = CreditCard.CardType.Companion;
                for (CreditCardType creditCardType : values()) {
                    if (Intrinsics.areEqual(creditCardType.getApiName(), apiName)) {
                        return companion.fromValue(creditCardType.getCode());
                    }
                }
                return companion.fromValue(UNKNOWN.getCode());
            }
        }
    }

    @SerializedName("id")
    private int cardId;
    @SerializedName("credit_card_ending_number")
    private String endingNumber;
    @SerializedName("credit_card_type")
    private String cardType;
    @SerializedName("gateway_type")
    private String gatewayType;

    /**
     * returns domain credit card model for app purpose
     */
    public final CreditCard toDomain() {
        // A missing ending number becomes an empty string. gatewayType is not passed on, though
        // equals and hashCode still use it.
        return new CreditCard(
                cardId,
                endingNumber != null ? endingNumber : "",
                CreditCardType.Companion.toDomainByApiName(cardType)
        );
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CreditCardEntity)) return false;
        CreditCardEntity that = (CreditCardEntity) other;
        return cardId == that.cardId &&
                Intrinsics.areEqual(endingNumber, that.endingNumber) &&
                Intrinsics.areEqual(cardType, that.cardType) &&
                Intrinsics.areEqual(gatewayType, that.gatewayType);
    }

    @Override
    public int hashCode() {
        int result = cardId;
        result = 31 * result + (endingNumber != null ? endingNumber.hashCode() : 0);
        result = 31 * result + (cardType != null ? cardType.hashCode() : 0);
        result = 31 * result + (gatewayType != null ? gatewayType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CreditCardEntity(id=" + cardId + ", endingNumber=" + endingNumber + ", type=" + cardType + ", gatewayType=" + gatewayType + ')';
    }
}
