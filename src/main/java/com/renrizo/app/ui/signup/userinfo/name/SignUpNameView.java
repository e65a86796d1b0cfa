/*
 * Lists the calls the name presenter makes: fill both name fields, focus the first, and show or
 * hide Next.
 */
package com.renrizo.app.ui.signup.userinfo.name;

import com.renrizo.app.ui.signup.base.SignUpView;

public interface SignUpNameView extends SignUpView {

    void focusField();

    void setNextButtonVisible(boolean status);

    void setNameFields(String firstName, String lastName);
}
