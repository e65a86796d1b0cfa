/*
 * Turns a tap on the list screen into a request for the view to open the credential screen.
 */
package com.renrizo.app.ui.sso.list;

import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;

public class LoginSSOListPresenter extends BasePresenter<LoginSSOListView> {

    public void onLoginClicked() {
        view.openLoginFragment();
    }
}
