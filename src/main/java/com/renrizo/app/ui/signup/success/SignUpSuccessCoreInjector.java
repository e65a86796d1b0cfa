/*
 * Assigns the success presenter to the fragment's package-private field from outside the class.
 */
package com.renrizo.app.ui.signup.success;

public final class SignUpSuccessCoreInjector {
    public static void setPresenter(SignUpSuccessCoreFragment instance, SignUpSuccessPresenter presenter){
        instance.presenter=presenter;
    }
}
