/*
 * Assigns the presenter into SignUpActivity's package-private field for injection.
 */
package com.renrizo.app.ui.signup;

public final class SignUpActivityInjector {
    public static void injectPresenter(SignUpActivity instance, SignUpPresenterImpl presenter) {
        instance.presenter = presenter;
    }
}
