/*
 * Lists the calls the email presenter makes on its screen: fill and focus the field, show a field
 * error, and control Next.
 */
package com.renrizo.app.ui.signup.userinfo.email;

import com.renrizo.app.ui.signup.base.SignUpView;

public interface SignUpEmailView extends SignUpView {

    void focusField();

    void setEmailText(String email);

    void showFieldError(String errorMessage);

    void setNextEnabled(boolean status);

    void setNextButtonVisible(boolean status);
}
