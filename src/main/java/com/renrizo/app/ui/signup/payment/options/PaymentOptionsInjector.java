/*
 * Assigns the given presenter to the fragment's package-private presenter field.
 */
package com.renrizo.app.ui.signup.payment.options;

public final class PaymentOptionsInjector {

    public static void injectPresenter(SignUpPaymentOptionsFragment fragment, PaymentOptionsPresenter presenter) {
        fragment.presenter = presenter;
    }
}
