/*
 * Declares the invoice operations as observables: fetching one invoice, paged lists across all
 * networks or one network, summaries that pair networks with invoices, paying an invoice, and
 * checking whether a network has invoices.
 */
package com.renrizo.app.invoice;

import com.renrizo.app.model.aggregate.NetworksInvoices;
import com.renrizo.app.payment.Invoice;
import com.renrizo.app.creditcard.PaymentType;

import io.reactivex.Observable;

import java.util.List;

public interface InvoiceService {
    Observable<Invoice> getInvoice(int invoiceId);

    Observable<List<Invoice>> getInvoices(boolean includePrevious, int page);

    Observable<NetworksInvoices> getInvoicesSummary(boolean includePrevious);

    Observable<Invoice> payInvoice(int invoiceId, PaymentType paymentType);

    Observable<List<Invoice>> getInvoicesPage(int networkId, boolean includePrevious, int page);

    /**
     * The implementation answers from page 1 only, with previous invoices included.
     */
    Observable<Boolean> hasInvoices(int networkId);

    Observable<NetworksInvoices> getInvoicesSummaryPage(int networkId, boolean includePrevious);
}
