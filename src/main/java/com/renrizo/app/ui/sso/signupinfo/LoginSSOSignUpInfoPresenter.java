/*
 * Holds no state of its own: a continue action simply asks the attached view to show its next
 * step.
 */
package com.renrizo.app.ui.sso.signupinfo;

import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;

public class LoginSSOSignUpInfoPresenter extends BasePresenter<LoginSSOSignUpInfoView> {

    public LoginSSOSignUpInfoPresenter() {
    }

    public void onContinue() {
        view.showNextStep();
    }
}
