/*
 * Assigns the list fragment's presenter field, which is package-private so that this helper can
 * set it.
 */
package com.renrizo.app.ui.sso.list;

public final class LoginSSOListFragmentInjector {

    public static void injectPresenter(
            LoginSSOListFragment loginSSOListFragment,
            LoginSSOListPresenter presenter) {

        loginSSOListFragment.presenter = presenter;
    }
}
