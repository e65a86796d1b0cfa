package com.renrizo.app.invoice;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Lets a one-argument Kotlin function act as a stream mapper.
final /* synthetic */ class MapperFunctionAdapter implements Function {
    private final /* synthetic */ Function1 function;

    MapperFunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final /* synthetic */ Object apply(Object obj) {
        // Forwards the argument unchanged to d, and returns its result as is.
        return function.invoke(obj);
    }
}
