package com.renrizo.app.search2;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to the Rx function type.
final class FunctionWrapper implements Function {
    private final Function1 function;

    FunctionWrapper(Function1 function) {

        // Stored without a null check, so a null function fails only when first applied.
        this.function = function;
    }

    @Override
    public final Object apply(Object arg) {
        return this.function.invoke(arg);
    }
}
