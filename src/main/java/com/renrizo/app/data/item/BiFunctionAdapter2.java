/*
 * Wraps a Kotlin two-argument function so that the flatMap result selector in NetworkRepository
 * can call it.
 */
package com.renrizo.app.data.item;

import io.reactivex.functions.BiFunction;
import kotlin.jvm.functions.Function2;

// Adapts a Kotlin two-argument function to an RxJava BiFunction.
final class BiFunctionAdapter2
implements BiFunction {
    private final Function2 function;

    BiFunctionAdapter2(Function2 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object object, Object object2) {
        // Passes both arguments straight through and returns the result without casting it.
        return this.function.invoke(object, object2);
    }
}
