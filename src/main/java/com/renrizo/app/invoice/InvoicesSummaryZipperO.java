package com.renrizo.app.invoice;

import com.renrizo.app.model.aggregate.NetworksInvoices;
import com.renrizo.app.payment.Invoice;
import com.renrizo.app.model.network.Network;

import j.y.b.p;
import j.y.c.j_2;

import java.util.List;

/**
 * Builds NetworksInvoices with networks as the first argument and invoices as the second, matching
 * the order used in getInvoicesSummaryPage.
 */
final /* synthetic */ class InvoicesSummaryZipperO extends j_2 implements p<List<Network>, List<Invoice>, NetworksInvoices> {
    public static final InvoicesSummaryZipperO INSTANCE = new InvoicesSummaryZipperO();

    InvoicesSummaryZipperO() {
        super(2, NetworksInvoices.class, "<init>", "<init>(Ljava/util/List;Ljava/util/List;)V", 0);
    }

    @Override
    public final NetworksInvoices c(List<Network> networks, List<Invoice> invoices) {
        return new NetworksInvoices(networks, invoices);
    }
}
