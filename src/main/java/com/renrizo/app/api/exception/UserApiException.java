/*
 * Maps a UserIdResponse to an error. Request code 1 takes the general error message, and code 2
 * prefers the base message and falls back to the uid text. Both paths throw
 * IllegalArgumentException when no text results, and so do unknown codes.
 */
package com.renrizo.app.api.exception;

import com.renrizo.app.api.response.BaseResponse;
import com.renrizo.app.api.response.UserIdResponse;

import retrofit2.HttpException;

public class UserApiException extends ApiException {

    public UserApiException(HttpException response, UserIdResponse body, int requestCode) {
        super(response, body, requestCode);
    }

    @Override
    protected <T extends BaseResponse> void processResponse(T body, int requestCode) throws IllegalArgumentException {

        final UserIdResponse userIdResponse = (UserIdResponse) body;
        switch(requestCode) {
            case 1:
                setErrorMessage(body.getErrorMessage());
                break;
            case 2:
                parseUserError(userIdResponse);
                break;
            default:
                throw new IllegalArgumentException("Unknown request code");
        }
    }

    private void parseUserError(UserIdResponse response) {
        // For example, base "" with uid "taken" gives "taken", while base "x" gives "x" whatever
        // the uid is.
        this.errorMessage = response.getBaseMessage() != null && response.getBaseMessage().length() > 0
                ? response.getBaseMessage() : response.getUserId();

        // Both sources may be empty, so this check keeps an exception from being built with no
        // message.
        if (this.errorMessage == null || this.errorMessage.length() == 0) {
            throw new IllegalArgumentException("No error details");
        }
    }
}
