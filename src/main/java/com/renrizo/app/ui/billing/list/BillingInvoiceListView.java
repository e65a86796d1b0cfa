/*
 * Callbacks the presenter uses to replace the invoice list with its networks, append a page of
 * invoices, and show or hide the last-bills group.
 */
package com.renrizo.app.ui.billing.list;

import com.renrizo.app.payment.Invoice;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.ui.profile.ProfileView;

import java.util.List;

public interface BillingInvoiceListView extends ProfileView {
    void showInvoices(List<Invoice> invoices);
    void showNetworksAndInvoices(List<Network> networks, List<Invoice> invoices);
    void setLastBillsVisible(boolean visible);
}
