/*
 * Adapts a Kotlin three-argument function to RxJava's Function3: apply hands its arguments over
 * unchanged and in order, and returns the Kotlin function's result.
 */
package com.renrizo.app.p.l.rental;

import io.reactivex.functions.Function3;


/**
 * Passes its three arguments to b in the order received, so callers fix the order.
 */
final class Function3Adapter implements Function3 {
    private final kotlin.jvm.functions.Function3 function;

    Function3Adapter(kotlin.jvm.functions.Function3 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object first, Object second, Object third) {
        return function.invoke(first, second, third);
    }
}
