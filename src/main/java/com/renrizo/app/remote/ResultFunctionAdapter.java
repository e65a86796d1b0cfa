/*
 * Adapts a Kotlin one-argument function into an RxJava Function, so Kotlin mappers can be passed
 * to Observable.map.
 */
package com.renrizo.app.remote;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

final class ResultFunctionAdapter implements Function {
    private final Function1 mapper;

    ResultFunctionAdapter(Function1 mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object p1) {
        return this.mapper.invoke(p1);
    }
}
