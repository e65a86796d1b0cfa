/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer so the network manager can pass its
 * result and error callbacks to subscribe.
 */
package com.renrizo.app.service;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class LambdaConsumer implements Consumer {
    private final Function1 callback;

    LambdaConsumer(final Function1 callback) {
        this.callback = callback;
    }

    public final void accept(Object value) {
        Object result = this.callback.invoke(value);
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
    }
}
