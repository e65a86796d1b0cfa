package com.renrizo.app.invoice;

import com.renrizo.app.data.entity.invoice.InvoiceEntity;
import com.renrizo.app.data.entity.invoice.InvoiceResponseEntity;

import h.a.g_2;
import h.a.h_2;
import h.a.q.f_2;

/**
 * Only the items of the response are passed on; nothing else in the response is read here.
 */
final /* synthetic */ class InvoiceIdsExtractorB<T, R> implements f_2<InvoiceResponseEntity, h_2<? extends InvoiceEntity>> {
    public static final InvoiceIdsExtractorB INSTANCE = new InvoiceIdsExtractorB();

    InvoiceIdsExtractorB() {
    }

    @Override
    public final h_2<? extends InvoiceEntity> a(InvoiceResponseEntity invoiceResponseEntity) {
        return g_2.N(invoiceResponseEntity.getItems());
    }
}
