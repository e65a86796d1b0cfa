package com.renrizo.app.p.l.rental;

import h.a.q.f_2;

import j.y.b.l_2;

/**
 * This bridge is raw-typed, so a wrong input type fails only when d is called.
 */
final class FunctionAdapter implements f_2 {
    private final l_2 function;

    FunctionAdapter(l_2 function) {
        this.function = function;
    }

    @Override
    public final Object a(Object value) {
        return function.d(value);
    }
}
