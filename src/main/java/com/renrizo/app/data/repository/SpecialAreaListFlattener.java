/*
 * Turns the special-area list from one API response into a stream of its entities, so each can be
 * mapped to an AreaZone and then regathered into a list.
 */
package com.renrizo.app.data.repository;

import com.renrizo.app.model.subscription.NetworkSpecialAreaEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class SpecialAreaListFlattener<T, R> implements Function<List<NetworkSpecialAreaEntity>, ObservableSource<? extends NetworkSpecialAreaEntity>> {

    public static final SpecialAreaListFlattener INSTANCE = new SpecialAreaListFlattener();

    @Override
    public final ObservableSource<? extends NetworkSpecialAreaEntity> apply(List<NetworkSpecialAreaEntity> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // An empty list emits nothing but still completes.
        return Observable.fromIterable(it);
    }
}
