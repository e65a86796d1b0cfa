/*
 * Picks the field error in an AccountResponse that matches the request code (1 to 5), using the
 * base setError, which throws when that field's text is empty. Request code 1, and request code 5
 * with HTTP 403, set only a response code and leave the message null. Any other request code
 * throws IllegalArgumentException.
 */
package com.renrizo.app.api.exception;

import com.renrizo.app.data2.ErrorCodes;
import com.renrizo.app.api.response.AccountResponse;
import com.renrizo.app.api.response.BaseResponse;

import retrofit2.HttpException;

public class LoginApiException extends ApiException {

    public LoginApiException(HttpException response, AccountResponse body, int requestCode)
            throws NullPointerException, IllegalArgumentException {
        super(response, body, requestCode);
    }

    @Override
    protected <T extends BaseResponse> void processResponse(T body, int requestCode)
            throws IllegalArgumentException, NullPointerException {

        final AccountResponse accountResponse = (AccountResponse) body;
        switch(requestCode) {

            case 2:
                setError(ErrorCodes.EMAIL, accountResponse.getEmail());
                break;
            case 3:
                setError(ErrorCodes.ACCOUNT_PIN_CODE, accountResponse.getPinCode());
                break;

            case 4:
                setError(ErrorCodes.LOCALE, accountResponse.getLocale());
                break;

            case 1:
                // Only the response code is set here, so getErrorMessage and getErrorCode both
                // return null.
                setResponseCode(ErrorCodes.ACCOUNT_ERROR);
                break;

            case 5:
                // HTTP 403 Forbidden
                if (this.statusCode == 403) {
                    setResponseCode(ErrorCodes.FORBIDDEN);
                } else {
                    // For any status other than 403, an empty password error makes setError throw.
                    setError(ErrorCodes.PASSWORD, accountResponse.getPassword());
                }
                break;

            default:
                throw new IllegalArgumentException("Unknown request code");
        }
    }
}
