/*
 * Adapts a Kotlin two-argument function to RxJava's BiFunction interface. apply passes both
 * arguments to invoke in the same order and returns its result unchanged.
 */
package com.renrizo.app.data;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.functions.Function2;

final class BiFunctionWrapper implements BiFunction {
    private final Function2 function;

    BiFunctionWrapper(Function2 function2) {
        this.function = function2;
    }

    @Override
    public final Object apply(Object t, Object u) {
        return this.function.invoke(t, u);
    }
}
