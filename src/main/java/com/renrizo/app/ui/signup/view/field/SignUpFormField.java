/*
 * Contract for sign-up fields: a validity check, a key, and a string value that can be read or
 * restored.
 */
package com.renrizo.app.ui.signup.view.field;

public interface SignUpFormField {
    boolean isValid();
    String getKey();
    String getValue();
    void setValue(String val);
}
