package com.renrizo.app.data.translation;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/** Exposes a Kotlin one-argument function as an Rx {@link Function}. */
final class Function1Adapter<T, R> implements Function<T, R> {
    private final Function1<T, R> function;

    Function1Adapter(Function1<T, R> function) {
        this.function = function;
    }

    @Override
    public final R apply(T t) {
        // Anything the wrapped function throws propagates, and map then ends the stream with
        // onError.
        return function.invoke(t);
    }
}
