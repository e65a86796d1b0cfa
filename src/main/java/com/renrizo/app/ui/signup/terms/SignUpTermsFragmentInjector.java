/*
 * Assigns a presenter directly to the fragment's package-private field.
 */
package com.renrizo.app.ui.signup.terms;

public final class SignUpTermsFragmentInjector {
    public static void injectPresenter(SignUpTermsFragment target, SignUpTermsPresenter presenter) {
        target.presenter = presenter;
    }
}
