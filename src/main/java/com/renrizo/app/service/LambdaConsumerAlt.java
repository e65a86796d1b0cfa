package com.renrizo.app.service;

import h.a.q.c;

import j.y.b.l_2;
import j.y.c.k_2;

/**
 * Same adapter as LambdaConsumer, used by RentalManager's rental poll.
 */
final class LambdaConsumerAlt implements c {
    private final l_2 callback;

    LambdaConsumerAlt(final l_2 callback) {
        this.callback = callback;
    }

    public final void b(Object value) {
        Object result = this.callback.d(value);
        k_2.d(result, "invoke(...)");
    }
}
