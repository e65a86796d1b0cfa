package com.renrizo.app.invoice;

import com.renrizo.app.payment.Invoice;
import com.renrizo.app.data.entity.invoice.InvoiceEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Wraps InvoiceEntity.mapToDomain as a one-argument function; d returns its result unchanged, for
 * the payment response.
 */
final /* synthetic */ class InvoiceToDomainMapperQ extends FunctionReferenceImpl implements Function1<InvoiceEntity, Invoice> {
    public static final InvoiceToDomainMapperQ INSTANCE = new InvoiceToDomainMapperQ();

    InvoiceToDomainMapperQ() {
        super(1, InvoiceEntity.class, "mapToDomain", "mapToDomain()Lcom/renrizo/app/core/model/invoice/Invoice;", 0);
    }

    @Override
    public final Invoice d(InvoiceEntity entity) {
        return entity.mapToDomain();
    }
}
