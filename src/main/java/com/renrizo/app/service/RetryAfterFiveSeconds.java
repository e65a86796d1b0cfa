/*
 * Supplies the retryWhen handler for rental polling: each error is re-emitted after five seconds,
 * which tells retryWhen to resubscribe, so failures retry without limit at that pace.
 */
package com.renrizo.app.service;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

final class RetryAfterFiveSeconds<T, R> implements Function<Observable<Throwable>, ObservableSource<?>> {
    public static final RetryAfterFiveSeconds INSTANCE = new RetryAfterFiveSeconds();

    @Override
    public final ObservableSource<?> apply(Observable<Throwable> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.delay(5L, TimeUnit.SECONDS);
    }
}
