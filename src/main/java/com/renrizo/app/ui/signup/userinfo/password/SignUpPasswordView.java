/*
 * Lists the calls the password presenter makes: clear and focus the field, show a field error, and
 * show, hide, enable or disable Next.
 */
package com.renrizo.app.ui.signup.userinfo.password;

import com.renrizo.app.ui.signup.base.SignUpView;

public interface SignUpPasswordView extends SignUpView {

    void clearPasswordField();

    void setNextButtonVisible(boolean status);

    void focusField();

    void setNextEnabled(boolean status);

    void showFieldError(String errorMessage);
}
