/*
 * Defines the two billing-history page descriptors, each ordered as key, title and the shared
 * group "Billing History".
 */
package com.renrizo.app;

public final class BillingHistoryPages {
    public static final String[] billingHistoryListPage = new String[] {"billing_history_list", "Billing History - List", "Billing History"};
    public static final String[] billingHistoryInvoicePage = new String[] {"billing_history_invoice", "Billing History - Invoice", "Billing History"};
}
