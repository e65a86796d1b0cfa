package com.renrizo.app.data.repository;

import h.a.q.e_2;

import j.y.b.r;

/**
 * Adapts a four-argument r to e_2, keeping argument order.
 */
final class Function4Wrapper implements e_2 {

    private final r function;

    Function4Wrapper(r function) {

        this.function = function;
    }

    @Override
    public final Object a(Object p1, Object p2, Object p3, Object p4) {

        return function.e(p1, p2, p3, p4);
    }
}
