/*
 * The contract the sign-up info presenter drives; showNextStep is its one action beyond the base
 * view.
 */
package com.renrizo.app.ui.sso.signupinfo;

import com.renrizo.app.ui.sso.base.LoginSSOBaseView;

public interface LoginSSOSignUpInfoView extends LoginSSOBaseView {
    void showNextStep();
}
