package com.renrizo.app.ui.sso.signupinfo;

/**
 * Concrete page. Moving on is left to refreshLoginState instead of navigating here.
 */
public class LoginSSOSignUpInfoFragment extends LoginSSOSignUpInfoCoreFragment {

    @Override
    public void showNextStep() {
        refreshLoginState();
    }
}
