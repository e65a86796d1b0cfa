/*
 * Flattens one invoice response into a stream of its invoice entities, so getInvoicesPage can
 * convert each invoice on its own before regrouping them.
 */
package com.renrizo.app.invoice;

import com.renrizo.app.data.entity.invoice.InvoiceEntity;
import com.renrizo.app.data.entity.invoice.InvoiceResponseEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final /* synthetic */ class InvoiceIdsExtractorD<T, R> implements Function<InvoiceResponseEntity, ObservableSource<? extends InvoiceEntity>> {
    public static final InvoiceIdsExtractorD INSTANCE = new InvoiceIdsExtractorD();

    InvoiceIdsExtractorD() {
    }

    @Override
    public final ObservableSource<? extends InvoiceEntity> apply(InvoiceResponseEntity invoiceResponseEntity) {
        // Emits the items in list order and then completes; an empty item list completes at once,
        // which toList later turns into an empty list.
        return Observable.fromIterable(invoiceResponseEntity.getItems());
    }
}
