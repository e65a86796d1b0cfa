/*
 * Gson-mapped body that adds per-field error texts for email, PIN code, password and locale.
 * LoginApiException chooses among them by request code.
 */
package com.renrizo.app.api.response;

import com.google.gson.annotations.SerializedName;

public class AccountResponse extends BaseResponse {

    @SerializedName("email") private String email;
    @SerializedName("pin_code") private String pinCode;
    @SerializedName("password") private String password;
    @SerializedName("locale") private String locale;


    public String getEmail() {
        return email;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getPassword() {
        return password;
    }

    public String getLocale() {
        return locale;
    }
}
