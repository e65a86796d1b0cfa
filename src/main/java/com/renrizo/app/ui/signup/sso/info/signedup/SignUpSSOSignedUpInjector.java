/*
 * Assigns the presenter to the fragment's package-private field from outside the class.
 */
package com.renrizo.app.ui.signup.sso.info.signedup;

public final class SignUpSSOSignedUpInjector {
    public static void setPresenter(SignUpSSOSignedUpInfoFragment instance, SignUpSSOSignedUpPresenter presenter){
        instance.presenter=presenter;
    }
}
