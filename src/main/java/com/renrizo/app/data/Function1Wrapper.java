/*
 * Adapts a Kotlin one-argument function to RxJava's Function interface. apply hands its argument
 * to invoke and returns the result as is.
 */
package com.renrizo.app.data;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

final class Function1Wrapper implements Function {
    private final Function1 function;

    Function1Wrapper(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Object apply(Object t) {
        return this.function.invoke(t);
    }
}
