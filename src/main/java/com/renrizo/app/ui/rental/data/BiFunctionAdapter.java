/*
 * Adapts a Kotlin two-argument function to RxJava's BiFunction by forwarding both arguments of
 * each apply call to invoke and returning its result.
 */
package com.renrizo.app.ui.rental.data;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.functions.Function2;

final class BiFunctionAdapter implements BiFunction {

    private final Function2 function;

    BiFunctionAdapter(Function2 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object first, Object second) {
        return function.invoke(first, second);
    }
}
