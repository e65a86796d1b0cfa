/*
 * Turns the network list response into a stream of its entries so getOverview can map them one by
 * one.
 */
package com.renrizo.app.data.repository.route;

import com.renrizo.app.model.subscription.NetworkDetailsEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

final class NetworkListUnwrapper<T, R> implements Function {
    public static final NetworkListUnwrapper INSTANCE = new NetworkListUnwrapper();

    @Override
    public Object apply(Object list) {
        // Untyped entry point for RxJava; it casts to List and delegates, and an empty list emits
        // nothing.
        return apply((List) list);
    }

    public final ObservableSource<? extends NetworkDetailsEntity> apply(List<NetworkDetailsEntity> it) {
        return Observable.fromIterable(it);
    }
}
