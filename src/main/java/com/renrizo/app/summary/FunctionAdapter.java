/*
 * Wraps a Kotlin one-argument function as an RxJava Function for map; apply passes the value
 * through and returns its result.
 */
package com.renrizo.app.summary;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

final class FunctionAdapter implements Function {
    private final Function1 function;

    FunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
