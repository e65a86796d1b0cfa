/*
 * Sets the presenter that LoginSSOBaseActivity.initDependencies attaches right after injection.
 */
package com.renrizo.app.ui.sso;

public final class LoginSSOInjector {

    public static void setPresenter(LoginSSOBaseActivity activity, LoginSSOPresenter presenter) {
        activity.presenter = presenter;
    }
}
