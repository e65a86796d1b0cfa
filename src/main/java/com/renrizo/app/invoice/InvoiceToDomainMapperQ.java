package com.renrizo.app.invoice;

import com.renrizo.app.payment.Invoice;
import com.renrizo.app.data.entity.invoice.InvoiceEntity;

import kotlin.jvm.functions.Function1;

/**
 * Wraps InvoiceEntity.mapToDomain as a one-argument function; invoke returns its result unchanged, for
 * the payment response.
 */
final /* synthetic */ class InvoiceToDomainMapperQ implements Function1<InvoiceEntity, Invoice> {
    public static final InvoiceToDomainMapperQ INSTANCE = new InvoiceToDomainMapperQ();

    InvoiceToDomainMapperQ() {
    }

    @Override
    public final Invoice invoke(InvoiceEntity entity) {
        return entity.mapToDomain();
    }
}
