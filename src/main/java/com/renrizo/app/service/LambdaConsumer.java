package com.renrizo.app.service;

import h.a.q.c;

import j.y.b.l_2;
import j.y.c.k_2;

/**
 * Adapts a one-argument callback to c: each value is passed to d and the result is discarded.
 */
final class LambdaConsumer implements c {
    private final l_2 callback;

    LambdaConsumer(final l_2 callback) {
        this.callback = callback;
    }

    public final void b(Object value) {
        Object result = this.callback.d(value);
        k_2.d(result, "invoke(...)");
    }
}
