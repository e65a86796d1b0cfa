/*
 * Gives code outside this package a way to set the fragment's package-private presenter field.
 */
package com.renrizo.app.ui.payment.redirect;

public final class PaymentRedirectInjector {

    public static void setPresenter(PaymentRedirectFragment fragment, PaymentRedirectPresenter presenter) {
        fragment.presenter = presenter;
    }
}
