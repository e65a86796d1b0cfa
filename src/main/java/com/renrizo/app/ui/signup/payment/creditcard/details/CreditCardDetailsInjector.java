/*
 * Assigns the given presenter to the fragment's package-private presenter field, which this class
 * can reach because both sit in the same package.
 */
package com.renrizo.app.ui.signup.payment.creditcard.details;

public final class CreditCardDetailsInjector {

    public static void injectPresenter(SignUpCreditCardDetailsFragment fragment, CreditCardDetailsPresenter presenter) {
        fragment.presenter = presenter;
    }
}
