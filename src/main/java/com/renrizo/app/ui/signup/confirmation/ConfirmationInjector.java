/*
 * Assigns a presenter to the fragment's package-private field without any further setup.
 */
package com.renrizo.app.ui.signup.confirmation;

public final class ConfirmationInjector {
    public static void injectPresenter(SignUpConfirmationFragment fragment, ConfirmationPresenter presenter) {
        fragment.presenter = presenter;
    }
}
