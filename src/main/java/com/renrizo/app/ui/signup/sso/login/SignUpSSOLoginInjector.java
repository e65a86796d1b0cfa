/*
 * Assigns the presenter to the fragment's package-private field from outside the class.
 */
package com.renrizo.app.ui.signup.sso.login;

public final class SignUpSSOLoginInjector {
    public static void setPresenter(SignUpSSOLoginFragment instance, SignUpSSOLoginPresenter presenter){
        instance.presenter=presenter;
    }
}
