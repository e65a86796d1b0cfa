package com.renrizo.app.ui.mainmap.view;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Passes each received value on to the wrapped function.
final class FunctionConsumer implements Consumer {
    /**
     * Kept for the life of the consumer; every accept call passes its argument on unchanged, null
     * included.
     */
    private final Function1 function;

    FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        function.invoke(obj);
    }
}
