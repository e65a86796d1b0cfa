/*
 * Function from a Throwable to an ObservableSource, the shape RxJava's onErrorResumeNext takes, so
 * a failed upstream can continue instead of ending in an error.
 */
package com.renrizo.app.data;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

// Substitutes an empty string when the request fails.
final class EmptyStringErrorFallback<T,R> implements Function<Throwable, ObservableSource<? extends String>> {
    public static final EmptyStringErrorFallback INSTANCE = new EmptyStringErrorFallback();
    @Override
    public ObservableSource<? extends String> apply(Throwable it) {
        // Ignores the error's type and message.
        return Observable.just("");
    }
}
