/*
 * retryWhen handler: every upstream error becomes a signal five seconds later, delivered on the
 * Android main thread, and each signal makes retryWhen resubscribe. No retry limit is applied, so
 * the failing stream is retried until it succeeds or is disposed.
 */
package com.renrizo.app.ui.ride;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

final class RetryAfterDelayFunction implements Function<Observable<Throwable>, ObservableSource<?>> {
    public static final RetryAfterDelayFunction INSTANCE = new RetryAfterDelayFunction();

    @Override
    public final ObservableSource<?> apply(Observable<Throwable> errors) {
        // retry five seconds after each error
        return errors.delay(5L, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
