/*
 * Gson-mapped card response whose "errors" object holds lists of messages per card field. Each
 * getter joins one list into a single comma-separated string, or returns null when the object or
 * list is absent or empty. That null is what CardApiException's lenient setError skips.
 */
package com.renrizo.app.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardResponse extends BaseResponse {

    @SerializedName("errors")
    private CardFieldErrors errors;

    public String getFirstNameErrors() {
        // A missing "errors" object yields null for every field rather than a
        // NullPointerException.
        return this.errors != null ? joinErrors(this.errors.firstName) : null;
    }

    public String getLastNameErrors() {
        return this.errors != null ? joinErrors(this.errors.lastName) : null;
    }

    public String getNumberErrors() {
        return this.errors != null ? joinErrors(this.errors.number) : null;
    }

    public String getMonthErrors() {
        return this.errors != null ? joinErrors(this.errors.month) : null;
    }

    public String getYearErrors() {
        return this.errors != null ? joinErrors(this.errors.year) : null;
    }

    public String getVerificationValueErrors() {
        return this.errors != null ? joinErrors(this.errors.verificationValue) : null;
    }

    /**
     * For example, ["is invalid", "too short"] becomes "is invalid, too short". An empty list
     * gives null, not "".
     */
    private String joinErrors(List<String> errors) {
        if (errors == null || errors.size() == 0) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        String separator = "";
        // The separator is empty before the first item, so no leading comma is written.
        for (String error : errors) {
            sb.append(separator);
            sb.append(error);
            separator = ", ";
        }
        return sb.toString();
    }

    private class CardFieldErrors {

        @SerializedName("first_name")
        private List<String> firstName;

        @SerializedName("last_name")
        private List<String> lastName;

        @SerializedName("number")
        private List<String> number;

        @SerializedName("month")
        private List<String> month;

        @SerializedName("year")
        private List<String> year;

        @SerializedName("verification_value")
        private List<String> verificationValue;

    }
}
