package com.renrizo.app.data.translation;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.functions.Function2;

/** Exposes a Kotlin two-argument function as an Rx {@link BiFunction}. */
final class Function2Adapter<T, U, R> implements BiFunction<T, U, R> {
    private final Function2<T, U, R> function;

    Function2Adapter(Function2<T, U, R> function) {
        this.function = function;
    }

    @Override
    public final R apply(T t, U u) {
        // Anything the Kotlin function throws leaves apply, and Rx then ends the zipped stream
        // with onError.
        return function.invoke(t, u);
    }
}
