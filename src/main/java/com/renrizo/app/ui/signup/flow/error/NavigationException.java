/*
 * Checked error for sign-up navigation that carries a numeric code and an optional message.
 */
package com.renrizo.app.ui.signup.flow.error;

public class NavigationException extends Exception {

    private int code = -1;
    private String message;

    /**
     * Invalid or missing {@link com.renrizo.app.ui.signup.base.SignUpFragment} error code
     */
    public static final int INVALID_FRAGMENT = 1;

    /**
     * Active subscription error code
     */
    public static final int ACTIVE_SUBSCRIPTION = 2;

    public NavigationException(int code) {
        this.code = code;
    }

    public NavigationException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns only the message given to the two-argument constructor, so an exception built with
     * just a code reports null.
     */
    @Override
    public String getMessage() {
        return message;
    }
}
