/*
 * Bridges a Kotlin Function1 into an RxJava Function so the card mappers can be passed to map and
 * flatMap; apply forwards to invoke unchanged.
 */
package com.renrizo.app.rfid.service;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

final class LambdaAdapter implements Function {
    private final Function1 function;

    LambdaAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
