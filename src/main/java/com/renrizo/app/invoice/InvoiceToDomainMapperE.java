package com.renrizo.app.invoice;

import com.renrizo.app.payment.Invoice;
import com.renrizo.app.data.entity.invoice.InvoiceEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Wraps InvoiceEntity.mapToDomain as a one-argument function; d returns its result unchanged, one
 * call per entity.
 */
final /* synthetic */ class InvoiceToDomainMapperE extends FunctionReferenceImpl implements Function1<InvoiceEntity, Invoice> {
    public static final InvoiceToDomainMapperE INSTANCE = new InvoiceToDomainMapperE();

    InvoiceToDomainMapperE() {
        super(1, InvoiceEntity.class, "mapToDomain", "mapToDomain()Lcom/renrizo/app/core/model/invoice/Invoice;", 0);
    }

    @Override
    public final Invoice d(InvoiceEntity entity) {
        return entity.mapToDomain();
    }
}
