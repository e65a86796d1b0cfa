/*
 * Turns an invoice response into a flag for hasInvoices, without converting any entities.
 */
package com.renrizo.app.invoice;

import com.renrizo.app.data.entity.invoice.InvoiceResponseEntity;

import io.reactivex.functions.Function;

final /* synthetic */ class NonEmptyListCheck<T, R> implements Function<InvoiceResponseEntity, Boolean> {
    public static final NonEmptyListCheck INSTANCE = new NonEmptyListCheck();

    NonEmptyListCheck() {
    }

    @Override
    public final Boolean apply(InvoiceResponseEntity invoiceResponseEntity) {
        // An empty item list gives false.
        return invoiceResponseEntity.getItems().size() > 0;
    }
}
