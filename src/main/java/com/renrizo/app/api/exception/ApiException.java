/*
 * Turns a Retrofit HTTP error and its parsed body into an unchecked exception that carries the
 * HTTP status, an error message, and optional error and response codes. The constructor stores the
 * status first and then calls the overridable processResponse, so subclass overrides fill the
 * fields during construction. A subclass's own field initializers run only after that call
 * returns. The base processing copies the body's error message and throws IllegalArgumentException
 * when it is null or empty.
 */
package com.renrizo.app.api.exception;

import com.renrizo.app.api.response.BaseResponse;

import retrofit2.HttpException;

public class ApiException extends RuntimeException {

    protected int statusCode;
    protected String errorMessage;
    protected Integer errorCode;
    protected Integer responseCode;


    /**
     * The status must be stored before processResponse runs because LoginApiException branches on
     * it there.
     */
    public <T extends BaseResponse> ApiException(HttpException response, T body, int requestCode)
            throws NullPointerException, IllegalArgumentException {
        this.statusCode = response.code();
        processResponse(body, requestCode);
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public Integer getErrorCode() {
        return this.errorCode;
    }

    public Integer getResponseCode() {
        return this.responseCode;
    }

    protected void setResponseCode(int code) {
        this.responseCode = code;
    }

    /**
     * Null or empty messages are rejected by throwing. The code may be null, as it is when
     * setErrorMessage is used.
     */
    protected void setError(Integer errorCode, String errorMessage) {
        if(errorMessage != null && errorMessage.length() > 0) {
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        } else {
            throw new IllegalArgumentException("No error details");
        }
    }

    protected void setErrorMessage(String errorMessage) {
        setError(null, errorMessage);
    }

    protected <T extends BaseResponse> void processResponse(T body, int requestCode)
            throws IllegalArgumentException, NullPointerException {
        setErrorMessage(body.getErrorMessage());
    }
}
