/*
 * Maps a PaymentResponse to an error according to the request code. Codes 1 to 3 set a single
 * field error unless a general message exists. Codes 11 to 14 either take the general message or
 * sort every non-empty field error into user, profile and payment groups, which callers read
 * through getFirstErrors. Codes 4 and 15 take the general message, and code 21 prefers the amount
 * error. Any other code sets nothing and does not throw.
 */
package com.renrizo.app.api.exception;

import android.util.Pair;
import android.util.SparseArray;

import com.renrizo.app.data2.ErrorCodes;
import com.renrizo.app.api.response.BaseResponse;
import com.renrizo.app.api.response.PaymentResponse;

import retrofit2.HttpException;

public class PaymentApiException extends ApiException {

    /**
     * This stays null unless collectFieldErrors ran, and in that case getFirstErrors returns null.
     */
    private ErrorFields fieldErrors;


    public PaymentApiException(HttpException response, PaymentResponse body, int requestCode)
            throws NullPointerException, IllegalArgumentException {
        super(response, body, requestCode);
    }


    @Override
    protected <T extends BaseResponse> void processResponse(T body, int requestCode)
            throws IllegalArgumentException, NullPointerException {

        final PaymentResponse paymentResponse = (PaymentResponse) body;

        // There is no default branch, so unknown codes leave the message and code null instead of
        // throwing as the login and user exceptions do.
        switch (requestCode) {

            case 1:
                // These cases write the fields directly through setErrorIfPresent, so an empty
                // response yields a null message without any exception.
                setErrorIfPresent(ErrorCodes.EMAIL, paymentResponse.getEmailErrors(),
                        paymentResponse.getErrorMessage());
                break;

            case 2:
                setErrorIfPresent(ErrorCodes.PHONE_NUMBER, paymentResponse.getPhoneNumberErrors(),
                        paymentResponse.getErrorMessage());
                break;

            case 3:
                setErrorIfPresent(ErrorCodes.PASSWORD, paymentResponse.getPasswordErrors(),
                        paymentResponse.getErrorMessage());
                break;

            case 11:
            case 12:
            case 13:
            case 14:
                // Only null is tested. An empty general message still goes to setErrorMessage,
                // which throws IllegalArgumentException.
                if (paymentResponse.getErrorMessage() != null) {
                    setErrorMessage(body.getErrorMessage());
                } else {
                    collectFieldErrors(paymentResponse);
                }
                break;

            case 4:
            case 15:
                // This throws when the general message is null or empty.
                setErrorMessage(body.getErrorMessage());
                break;

            case 21:
                applyPaymentError(paymentResponse);
                break;
        }
    }


    private void applyPaymentError(PaymentResponse response) {
        // A non-empty amount text gives the AMOUNT code. Otherwise the general message is used,
        // and an empty one throws.
        if (response.getAmount() != null && response.getAmount().length() > 0) {
            setError(ErrorCodes.AMOUNT, response.getAmount());
        } else {
            setErrorMessage(response.getErrorMessage());
        }
    }


    // The general error message, when present, takes precedence over the field error.
    private void setErrorIfPresent(Integer errorCode, String errorMessage, String baseMessage) {

        // Any non-null base message wins, even an empty one, and the error code keeps its earlier
        // value, null during construction.
        if (baseMessage != null) {
            this.errorMessage = baseMessage;
        } else if (errorMessage != null && errorMessage.length() > 0) {
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }
    }


    private void collectFieldErrors(PaymentResponse response) {

        fieldErrors = new ErrorFields();
        // Card and payment problems go to the payment group, custom fields and RFID card number to
        // the profile group, and the rest to the user group.
        putIfNotEmpty(fieldErrors.paymentErrors, ErrorCodes.PAYMENT, response.getPayment());
        putIfNotEmpty(fieldErrors.paymentErrors, ErrorCodes.CARD, response.getCardErrors());

        putIfNotEmpty(fieldErrors.profileErrors, ErrorCodes.CUSTOM_FIELDS, response.getCustomFieldErrors());
        putIfNotEmpty(fieldErrors.profileErrors, ErrorCodes.RFID_CARD_NUMBER, response.getRfidCardNumberErrors());

        putIfNotEmpty(fieldErrors.userErrors, ErrorCodes.EMAIL, response.getEmailErrors());
        putIfNotEmpty(fieldErrors.userErrors, ErrorCodes.PHONE_NUMBER, response.getPhoneNumberErrors());
        putIfNotEmpty(fieldErrors.userErrors, ErrorCodes.PASSWORD, response.getPasswordErrors());
        putIfNotEmpty(fieldErrors.userErrors, ErrorCodes.PIN_CODE, response.getPinCodeErrors());
        putIfNotEmpty(fieldErrors.userErrors, ErrorCodes.PROMO_CODE, response.getPromoCode());

        putIfNotEmpty(fieldErrors.userErrors, ErrorCodes.GENERAL, response.getErrorMessage());
    }


    /**
     * Null or empty messages are dropped, so an empty group keeps size 0 and is skipped by
     * getFirstErrors.
     */
    private void putIfNotEmpty(SparseArray<String> errorList, Integer errorCode, String errorMessage) {
        if (errorMessage != null && errorMessage.length() > 0) {
            errorList.put(errorCode, errorMessage);
        }
    }


    // Returns the first non-empty group: 1 = user, 2 = profile, 3 = payment.
    public Pair<Integer, SparseArray<String>> getFirstErrors() {

        if (this.fieldErrors != null) {
            // The checks run in priority order: user before profile before payment. For example,
            // with an email error and a card error both present, this returns (1, userErrors). The
            // live arrays are returned, not copies.
            if (this.fieldErrors.userErrors.size() > 0) {
                return new Pair<>(1, this.fieldErrors.userErrors);
            } else if (this.fieldErrors.profileErrors.size() > 0) {
                return new Pair<>(2, this.fieldErrors.profileErrors);
            } else if (this.fieldErrors.paymentErrors.size() > 0){
                return new Pair<>(3, this.fieldErrors.paymentErrors);
            }
        }

        return null;
    }


    /**
     * Holds the three error groups, each keyed by an ErrorCodes value. The outer class reads these
     * private fields directly.
     */
    public class ErrorFields {

        private SparseArray<String> userErrors = new SparseArray<>();
        private SparseArray<String> paymentErrors = new SparseArray<>();
        private SparseArray<String> profileErrors = new SparseArray<>();
    }
}
