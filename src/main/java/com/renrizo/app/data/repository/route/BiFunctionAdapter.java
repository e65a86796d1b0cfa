package com.renrizo.app.data.repository.route;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.functions.Function2;

// Exposes a two-argument Kotlin function as an RxJava BiFunction.
final class BiFunctionAdapter implements BiFunction {
    private final Function2 function;

    BiFunctionAdapter(Function2 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object p1, Object p2) {
        // Arguments pass through unchecked and in order; OverviewConstructor expects networks
        // first, routes second.
        return this.function.invoke(p1, p2);
    }
}
