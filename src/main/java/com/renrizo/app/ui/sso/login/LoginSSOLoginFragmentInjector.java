/*
 * Assigns the login fragment's package-private presenter field from outside the fragment.
 */
package com.renrizo.app.ui.sso.login;

public final class LoginSSOLoginFragmentInjector {

    public static void injectPresenter(
            LoginSSOLoginFragment loginSSOLoginFragment,
            LoginSSOLoginPresenter presenter) {

        loginSSOLoginFragment.presenter = presenter;
    }
}
