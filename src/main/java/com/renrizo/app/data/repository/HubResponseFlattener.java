/*
 * Turns one page of the hub listing into a stream of its HubEntity items, so concatMap can splice
 * all pages into a single flat sequence of hubs.
 */
package com.renrizo.app.data.repository;

import com.renrizo.app.search.hub.HubEntity;
import com.renrizo.app.search.hub.HubResponseEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class HubResponseFlattener<T, R> implements Function<HubResponseEntity, ObservableSource<? extends HubEntity>> {

    public static final HubResponseFlattener INSTANCE = new HubResponseFlattener();

    @Override
    public final ObservableSource<? extends HubEntity> apply(HubResponseEntity it) {
        Intrinsics.checkNotNullParameter(it, "<name for destructuring parameter 0>");
        // A page with no items contributes nothing, and concatMap keeps the pages in order.
        return Observable.fromIterable(it.getItems());
    }
}
