package com.renrizo.app.invoice;

import com.renrizo.app.model.aggregate.NetworksInvoices;
import com.renrizo.app.payment.Invoice;
import com.renrizo.app.core.model.payment.PaymentType;

import h.a.g_2;

import java.util.List;

public interface InvoiceService {
    /**
     * Fetches one invoice by its id.
     */
    g_2<Invoice> getInvoice(int invoiceId);

    /**
     * The page number is passed through as given; the shown implementation fixes the page size at
     * 30.
     */
    g_2<List<Invoice>> getInvoices(boolean includePrevious, int page);

    g_2<NetworksInvoices> getInvoicesSummary(boolean includePrevious);

    g_2<Invoice> payInvoice(int invoiceId, PaymentType paymentType);

    /**
     * Same as getInvoices, but limited to one network.
     */
    g_2<List<Invoice>> getInvoicesPage(int networkId, boolean includePrevious, int page);

    /**
     * Looks only at the first page of that network's invoices.
     */
    g_2<Boolean> hasInvoices(int networkId);

    g_2<NetworksInvoices> getInvoicesSummaryPage(int networkId, boolean includePrevious);
}
