/*
 * Error handler whose signature fits RxJava's onErrorResumeNext, turning any Throwable into a
 * fresh stream.
 */
package com.renrizo.app.data;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

// Substitutes an empty string when the request fails.
final class EmptyOnErrorFallback<T,R> implements Function<Throwable, ObservableSource<? extends String>> {
    public static final EmptyOnErrorFallback INSTANCE = new EmptyOnErrorFallback();
    @Override
    public ObservableSource<? extends String> apply(Throwable it) {
        // The throwable is ignored; the stream emits one value and then completes.
        return Observable.just("");
    }
}
