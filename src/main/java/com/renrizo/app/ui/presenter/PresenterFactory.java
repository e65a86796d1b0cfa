/*
 * Chooses the RequestPresenter implementation for a screen from an integer index.
 */
package com.renrizo.app.ui.presenter;

import android.content.Context;
import android.os.Bundle;

import com.renrizo.app.data.DataSource;
import com.renrizo.app.invoice.InvoiceService;
import com.renrizo.app.ui.billing.BillingPaymentPresenter;
import com.renrizo.app.ui.memberships.MembershipsAddCardPresenter;

public class PresenterFactory {
    public static RequestPresenter createPresenter(int index, Bundle bundle, RequestPresenter.Callback callback, Context context, DataSource useCase, InvoiceService invoiceService) {
        // Index 2 gives a MembershipsAddCardPresenter, which does not take invoiceService; index 1
        // and every other value, such as 0 or 7, give a BillingPaymentPresenter.
        return index != 1 ? index != 2 ? new BillingPaymentPresenter(bundle, callback, context, useCase, invoiceService) : new MembershipsAddCardPresenter(bundle, callback, context, useCase) : new BillingPaymentPresenter(bundle, callback, context, useCase, invoiceService);
    }
}
