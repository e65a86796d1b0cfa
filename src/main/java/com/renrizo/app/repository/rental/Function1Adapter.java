package com.renrizo.app.repository.rental;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Wraps a one-argument function so it can be used as a stream mapping function
final class Function1Adapter implements Function {
    private final Function1 function;

    Function1Adapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object p1) {
        // The call is raw-typed, so argument types are not checked when the adapter is built.
        return function.invoke(p1);
    }
}
