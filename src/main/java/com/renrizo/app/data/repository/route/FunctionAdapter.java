/*
 * Same bridge for the route package: wraps a Kotlin one-argument function so route and network
 * mappers can be passed to RxJava map.
 */
package com.renrizo.app.data.repository.route;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Exposes a Kotlin function as an RxJava Function.
final class FunctionAdapter implements Function {
    private final Function1 function;

    FunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object p1) {
        return this.function.invoke(p1);
    }
}
