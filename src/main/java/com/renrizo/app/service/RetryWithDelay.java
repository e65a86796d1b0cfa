/*
 * Supplies the repeatWhen handler for rental polling: each completion signal is re-emitted after a
 * delay taken from the mode's getMinutes value, and that emission makes repeatWhen resubscribe to
 * the rental request.
 */
package com.renrizo.app.service;

import com.renrizo.app.common.Mode;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

final class RetryWithDelay<T, R> implements Function<Observable<Object>, ObservableSource<?>> {
    final Mode mode;

    RetryWithDelay(final Mode mode) {
        this.mode = mode;
    }

    @Override
    public final ObservableSource<?> apply(Observable<Object> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.delay((long)this.mode.getMinutes(), TimeUnit.SECONDS);
    }
}
