/*
 * Wraps a Kotlin two-argument function as an RxJava BiFunction for zip; apply forwards both
 * arguments unchanged and returns its result.
 */
package com.renrizo.app.summary;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.functions.Function2;

final class BiFunctionAdapter implements BiFunction {
    private final Function2 function;

    BiFunctionAdapter(Function2 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        return this.function.invoke(obj, obj2);
    }
}
