/*
 * Presenter whose single action tells the attached view to finish the sign-up flow.
 */
package com.renrizo.app.ui.signup.sso.info.login;

import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;

public class LoginInfoPresenter extends BasePresenter<LoginInfoView> {
    public void continueToSignIn(){
        view.finishSignUp();
    }
}
