/*
 * Maps payment methods between their API names and the domain PaymentType in
 * com.renrizo.app.creditcard, using each constant's numeric code as the link between them.
 */
package com.renrizo.app.payment3;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum PaymentType {
    UNKNOWN(-1, ""),
    CREDIT_CARD(1, "credit_card"),
    FAST_TRANSFER(2, "fast_transfer"),
    CASH(3, "cash_payment");

    public static final class PaymentTypeCompanion {
        private PaymentTypeCompanion() {}

        public PaymentTypeCompanion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The first exact name match wins. null, or an unlisted or differently cased name, gives
         * fromValue(-1). Example: "cash_payment" yields fromValue(3).
         */
        public final com.renrizo.app.creditcard.PaymentType toDomainByApiName(String apiName) {
            com.renrizo.app.creditcard.PaymentType.Companion companion = com.renrizo.app.creditcard.PaymentType.Companion;
            for (PaymentType paymentMethod : values()) {
                if (Intrinsics.areEqual(paymentMethod.getApiName(), apiName)) {
                    return companion.fromValue(paymentMethod.getCode());
                }
            }
            return companion.fromValue(UNKNOWN.getCode());
        }
        /**
         * Matches on code alone. A null argument, or a code that no constant has, returns UNKNOWN.
         * A domain value with code 3 comes back as CASH.
         */
        public final PaymentType fromDomain(com.renrizo.app.creditcard.PaymentType domainPaymentType) {
            for (PaymentType paymentType : values()) {
                if ((domainPaymentType != null) && (paymentType.getCode() == domainPaymentType.getCode())) {
                    return paymentType;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * The companion instance is reached as PaymentType.PaymentMethodMapper rather than as
     * Companion.
     */
    public static final PaymentTypeCompanion PaymentMethodMapper = new PaymentTypeCompanion(null);

    private final int code;
    private final String apiName;

    PaymentType(int code, String apiName) {
        this.code = code;
        this.apiName = apiName;
    }

    public final int getCode() {return code;}

    public final String getApiName() {return apiName;}
}
