/*
 * Adapts a Kotlin one-argument function to RxJava's Function, letting the Kotlin mappers in this
 * package be used inside map and flatMap.
 */
package com.renrizo.app.data.repository;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

final class FunctionWrapper implements Function {

    private final Function1 function;

    FunctionWrapper(Function1 function) {

        this.function = function;
    }

    @Override
    public final Object apply(Object p1) {

        return function.invoke(p1);
    }
}
