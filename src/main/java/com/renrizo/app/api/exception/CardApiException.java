/*
 * Builds a card-form error from a CardResponse. The general message is read first and then each
 * field in turn, and every non-empty field overwrites both the code and the message, so the last
 * non-empty field wins. For example, with first-name and number errors present, the result is the
 * CARD code with the number text. The result is rejected only when no message at all was found.
 */
package com.renrizo.app.api.exception;

import com.renrizo.app.data2.ErrorCodes;
import com.renrizo.app.api.response.BaseResponse;
import com.renrizo.app.api.response.CardResponse;

import retrofit2.HttpException;

public class CardApiException extends ApiException {

    public CardApiException(HttpException response, CardResponse body, int requestCode) {
        super(response, body, requestCode);
    }

    @Override
    protected <T extends BaseResponse> void processResponse(T body, int requestCode) throws IllegalArgumentException {

        final CardResponse cardResponse = (CardResponse) body;
        // setErrorMessage dispatches to the override below, so a missing general message is
        // skipped rather than thrown, and the code stays null.
        setErrorMessage(cardResponse.getErrorMessage());

        setError(ErrorCodes.FIRST_NAME, cardResponse.getFirstNameErrors());
        setError(ErrorCodes.LAST_NAME, cardResponse.getLastNameErrors());
        setError(ErrorCodes.CARD, cardResponse.getNumberErrors());
        setError(ErrorCodes.CARD, cardResponse.getMonthErrors());
        setError(ErrorCodes.CARD, cardResponse.getYearErrors());
        setError(ErrorCodes.CARD, cardResponse.getVerificationValueErrors());

        // This is needed because the override never throws. Without it, an exception with no
        // message could be built.
        if (this.errorMessage == null || this.errorMessage.length() == 0) {
            throw new IllegalArgumentException("No error details");
        }
    }

    // Unlike the base class, empty messages are skipped instead of rejected.
    @Override
    protected void setError(Integer errorCode, String errorMessage) {
        if(errorMessage != null && errorMessage.length() > 0) {
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }
    }
}
