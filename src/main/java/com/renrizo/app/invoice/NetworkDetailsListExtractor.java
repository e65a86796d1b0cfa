/*
 * Flattens each list of network entities from getNetworks into single entities, so
 * getInvoicesSummary can convert every network separately before toList regroups them.
 */
package com.renrizo.app.invoice;

import com.renrizo.app.model.subscription.NetworkDetailsEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

final /* synthetic */ class NetworkDetailsListExtractor<T, R> implements Function<List<NetworkDetailsEntity>, ObservableSource<? extends NetworkDetailsEntity>> {
    public static final NetworkDetailsListExtractor INSTANCE = new NetworkDetailsListExtractor();

    NetworkDetailsListExtractor() {
    }

    @Override
    public final ObservableSource<? extends NetworkDetailsEntity> apply(List<NetworkDetailsEntity> it) {
        // An empty list completes with no items and adds nothing.
        return Observable.fromIterable(it);
    }
}
