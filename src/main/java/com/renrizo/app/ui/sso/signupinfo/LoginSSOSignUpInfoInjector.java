/*
 * Assigns the given presenter straight to the fragment's package-private field.
 */
package com.renrizo.app.ui.sso.signupinfo;

public final class LoginSSOSignUpInfoInjector {
    public static void injectPresenter(LoginSSOSignUpInfoCoreFragment instance, LoginSSOSignUpInfoPresenter presenter) {
        instance.presenter = presenter;
    }
}
