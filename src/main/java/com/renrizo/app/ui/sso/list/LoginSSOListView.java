/*
 * List-screen view: adds only the call that opens the credential screen.
 */
package com.renrizo.app.ui.sso.list;

import com.renrizo.app.ui.sso.base.LoginSSOBaseView;

public interface LoginSSOListView extends LoginSSOBaseView{

    void openLoginFragment();
}
