/*
 * Gson maps the shared "code", "error" and "base" keys here. Subclasses add endpoint-specific
 * fields, and the exception classes read these two messages.
 */
package com.renrizo.app.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Base class for API responses.
 */
public class BaseResponse {
    @SerializedName("code")
    protected int statusCode;

    @SerializedName("error")
    protected String errorMessage;

    @SerializedName("base")
    protected String baseMessage;

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public String getBaseMessage() {
        return this.baseMessage;
    }

}
