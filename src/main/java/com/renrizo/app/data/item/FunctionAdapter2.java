package com.renrizo.app.data.item;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

// Adapts a Kotlin one-argument function to an RxJava Function.
final class FunctionAdapter2
implements Function {
    private final Function1 function;

    FunctionAdapter2(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object object) {
        // Input and result pass through uncast; a wrong type only fails inside the wrapped
        // function.
        return this.function.invoke(object);
    }
}
