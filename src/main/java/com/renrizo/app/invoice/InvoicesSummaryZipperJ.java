/*
 * Combines the zipped network list and invoice list of the all-networks summary into one
 * NetworksInvoices; getInvoicesSummary wraps it in ZipFunctionAdapter for RxJava's zip.
 */
package com.renrizo.app.invoice;

import com.renrizo.app.model.aggregate.NetworksInvoices;
import com.renrizo.app.payment.Invoice;
import com.renrizo.app.model.network.Network;

import kotlin.jvm.functions.Function2;

import java.util.List;

final /* synthetic */ class InvoicesSummaryZipperJ implements Function2<List<Network>, List<Invoice>, NetworksInvoices> {
    public static final InvoicesSummaryZipperJ INSTANCE = new InvoicesSummaryZipperJ();

    InvoicesSummaryZipperJ() {
    }

    @Override
    public final NetworksInvoices invoke(List<Network> networks, List<Invoice> invoices) {
        // Both lists are passed as received, one result per zip pair.
        return new NetworksInvoices(networks, invoices);
    }
}
