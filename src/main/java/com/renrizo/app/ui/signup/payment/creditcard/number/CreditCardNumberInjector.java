/*
 * Assigns the given presenter to the fragment's package-private presenter field.
 */
package com.renrizo.app.ui.signup.payment.creditcard.number;

public final class CreditCardNumberInjector {

    public static void injectPresenter(SignUpCreditCardNumberFragment fragment, CreditCardNumberPresenter presenter) {
        fragment.presenter = presenter;
    }
}
