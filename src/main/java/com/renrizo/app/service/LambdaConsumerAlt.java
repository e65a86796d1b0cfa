/*
 * Same Kotlin-function-to-Consumer adapter as LambdaConsumer, used by the rental manager; accept
 * invokes the callback and throws if it returns null.
 */
package com.renrizo.app.service;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class LambdaConsumerAlt implements Consumer {
    private final Function1 callback;

    LambdaConsumerAlt(final Function1 callback) {
        this.callback = callback;
    }

    public final void accept(Object value) {
        Object result = this.callback.invoke(value);
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
    }
}
