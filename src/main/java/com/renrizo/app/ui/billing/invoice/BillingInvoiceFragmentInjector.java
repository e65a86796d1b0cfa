/*
 * Assigns the given presenter straight into the fragment's field, replacing any presenter it
 * already had.
 */
package com.renrizo.app.ui.billing.invoice;

/**
 * Writes the package-private presenter field, so it must stay in this package.
 */
public final class BillingInvoiceFragmentInjector {

    public static void injectPresenter(BillingInvoiceFragment fragment, BillingInvoicePresenter presenter) {
        fragment.presenter = presenter;
    }
}
