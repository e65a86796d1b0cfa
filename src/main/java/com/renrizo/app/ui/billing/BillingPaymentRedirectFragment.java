/*
 * Billing payment redirect screen that finishes once the payment succeeds.
 */
package com.renrizo.app.ui.billing;

import com.renrizo.app.ui.payment.redirect.PaymentRedirectFragment;

public class BillingPaymentRedirectFragment extends PaymentRedirectFragment {

    // PaymentRedirectFragment implementation

    @Override
    public void onPaymentSucceeded() {
        finish();
    }
}
