package com.renrizo.app.invoice;

import kotlin.jvm.functions.Function2;

// Lets a two-argument Kotlin function act as the zip combiner.
final /* synthetic */ class ZipFunctionAdapter implements io.reactivex.functions.BiFunction {
    private final /* synthetic */ Function2 function;

    ZipFunctionAdapter(Function2 function) {
        this.function = function;
    }

    @Override
    public final /* synthetic */ Object apply(Object obj, Object obj2) {
        // Forwards both arguments unchanged and in order to c, and returns its result as is.
        return function.invoke(obj, obj2);
    }
}
