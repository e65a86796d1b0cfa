/*
 * Static setters that assign the fragment's three injected fields one each. They work because
 * those fields are package-private and this class shares their package.
 */
package com.renrizo.app.ui.billing.list;

import com.renrizo.app.ride.DateTimeHelper;
import com.renrizo.app.ride.NumberFormatter;

public final class BillingInvoiceListInjector {
    public static void injectDateFormatter(BillingInvoiceListFragment injectee, DateTimeHelper dateFormatter) {
        injectee.dateFormatter = dateFormatter;
    }

    public static void injectFormatter(BillingInvoiceListFragment injectee, NumberFormatter formatter) {
        injectee.formatter = formatter;
    }

    public static void injectPresenter(BillingInvoiceListFragment injectee, BillingInvoiceListPresenter presenter) {
        injectee.presenter = presenter;
    }
}
