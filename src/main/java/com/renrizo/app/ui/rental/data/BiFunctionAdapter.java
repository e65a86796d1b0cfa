package com.renrizo.app.ui.rental.data;

import h.a.q.b;

import j.y.b.p;

/**
 * Forwards both arguments, unchanged and in order, to the wrapped two-argument function.
 */
final class BiFunctionAdapter implements b {

    private final p function;

    BiFunctionAdapter(p function) {
        this.function = function;
    }

    @Override
    public final Object a(Object first, Object second) {
        return function.c(first, second);
    }
}
