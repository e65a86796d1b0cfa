/*
 * Static setter for the presenter field, which initInjection then attaches this fragment to.
 */
package com.renrizo.app.ui.payment.addcard.number;

public final class PaymentAddCardNumberInjector {

    public static void injectPresenter(PaymentAddCardNumberFragment fragment,
                                        PaymentAddCardNumberPresenter presenter)
    {
        fragment.presenter = presenter;
    }
}
