package com.renrizo.app.data.repository;

import h.a.q.f_2;

import j.y.b.l_2;

/**
 * Adapts an l_2 to f_2 by forwarding each value to d.
 */
final class FunctionWrapper implements f_2 {

    private final l_2 function;

    FunctionWrapper(l_2 function) {

        this.function = function;
    }

    @Override
    public final Object a(Object p1) {

        return function.d(p1);
    }
}
