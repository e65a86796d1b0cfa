package com.renrizo.app.p.l.rental;

import h.a.q.d_2;

import j.y.b.q;

/**
 * Passes its three arguments to b in the order received, so callers fix the order.
 */
final class FunctionAdapter3 implements d_2 {
    private final q function;

    FunctionAdapter3(q function) {
        this.function = function;
    }

    @Override
    public final Object a(Object first, Object second, Object third) {
        return function.b(first, second, third);
    }
}
