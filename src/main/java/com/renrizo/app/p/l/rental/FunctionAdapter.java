/*
 * Wraps a Kotlin Function1 as an RxJava Function so the mappers can be passed to map and flatMap.
 */
package com.renrizo.app.p.l.rental;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

final class FunctionAdapter implements Function {
    private final Function1 function;

    FunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        return function.invoke(value);
    }
}
