/*
 * Gson-mapped payment response. Per-field error lists sit in a nested "errors" object with "user"
 * and "payment_profile" parts, plus single-string "payment" and "promo_code" entries. An "amount"
 * text sits at the top level. Getters return comma-joined strings, or null when any enclosing
 * object or list is absent or empty. PaymentApiException consumes these to pick or group its
 * error.
 */
package com.renrizo.app.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PaymentResponse extends BaseResponse {

    /**
     * This sits outside "errors", and PaymentApiException uses it as the amount error text.
     */
    @SerializedName("amount")
    private String amount;

    @SerializedName("errors")
    private PaymentErrors errors;

    public String getAmount() {
        return this.amount;
    }

    /**
     * "payment" and "promo_code" are single strings, so they are returned unjoined and may be
     * empty rather than null.
     */
    public String getPayment() {
        return this.errors != null ? this.errors.payment : null;
    }

    public String getPromoCode() {
        return this.errors != null ? this.errors.promoCode : null;
    }

    public String getEmailErrors() {
        // hasErrors guards both errors and errors.user, so a missing "user" part yields null
        // instead of a NullPointerException.
        return hasErrors() ? joinErrors(this.errors.user.email) : null;
    }

    public String getPasswordErrors() {
        return hasErrors() ? joinErrors(this.errors.user.password) : null;
    }

    public String getPhoneNumberErrors() {
        return hasErrors() ? joinErrors(this.errors.user.phoneNumber) : null;
    }

    public String getRfidCardNumberErrors() {
        return hasErrors() ? joinErrors(this.errors.user.rfidCardNumber) : null;
    }

    public String getPinCodeErrors() {
        return hasErrors() ? joinErrors(this.errors.user.pinCode) : null;
    }

    public String getCustomFieldErrors() {
        return hasErrors() ? joinErrors(this.errors.user.customFields) : null;
    }


    /**
     * The four card lists are merged in the order number, month, year, verification value. For
     * example, number ["invalid"] and year ["expired"] become "invalid, expired". If none has
     * entries, the empty merge joins to null.
     */
    public String getCardErrors() {
        if (this.errors == null || this.errors.paymentProfile == null) {
            return null;
        }

        List<String> cardErrors = new ArrayList<>();
        if (this.errors.paymentProfile.cardNumber != null) {
            cardErrors.addAll(this.errors.paymentProfile.cardNumber);
        }
        if (this.errors.paymentProfile.cardMonth != null) {
            cardErrors.addAll(this.errors.paymentProfile.cardMonth);
        }
        if (this.errors.paymentProfile.cardYear != null) {
            cardErrors.addAll(this.errors.paymentProfile.cardYear);
        }
        if (this.errors.paymentProfile.cardVerificationValue != null) {
            cardErrors.addAll(this.errors.paymentProfile.cardVerificationValue);
        }
        return joinErrors(cardErrors);
    }


    private boolean hasErrors() {
        return this.errors != null && this.errors.user != null;
    }

    /**
     * Same joining rule as CardResponse: null or empty lists give null, and the others are
     * comma-separated.
     */
    private String joinErrors(List<String> errors) {
        if (errors == null || errors.size() == 0) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        String separator = "";
        for (String error : errors) {
            sb.append(separator);
            sb.append(error);
            separator = ", ";
        }
        return sb.toString();
    }


    /**
     * Shape of the "errors" object. Any member may be missing, which is why every getter
     * null-checks.
     */
    private class PaymentErrors {

        @SerializedName("user")
        private UserErrors user;

        @SerializedName("payment")
        private String payment;

        @SerializedName("payment_profile")
        private CardErrors paymentProfile;

        @SerializedName("promo_code")
        private String promoCode;

    }


    /**
     * Per-field message lists under errors.user.
     */
    private class UserErrors {

        @SerializedName("email")
        private List<String> email;

        @SerializedName("phone_number")
        private List<String> phoneNumber;

        @SerializedName("rfid_card_number")
        private List<String> rfidCardNumber;

        @SerializedName("pin_code")
        private List<String> pinCode;

        @SerializedName("password")
        private List<String> password;

        @SerializedName("custom_fields")
        private List<String> customFields;

    }


    /**
     * Card field message lists under errors.payment_profile, which getCardErrors merges into one
     * string.
     */
    private class CardErrors {

        @SerializedName("card_number")
        private List<String> cardNumber;

        @SerializedName("card_month")
        private List<String> cardMonth;

        @SerializedName("card_year")
        private List<String> cardYear;

        @SerializedName("card_verification_value")
        private List<String> cardVerificationValue;

    }

}
