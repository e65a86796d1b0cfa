package com.renrizo.app.repository.rental;

import h.a.q.f_2;

import j.y.b.l_2;

// Wraps a one-argument function so it can be used as a stream mapping function
final class Function1Adapter implements f_2 {
    private final l_2 function;

    Function1Adapter(l_2 function) {
        this.function = function;
    }

    @Override
    public final Object a(Object p1) {
        // The call is raw-typed, so argument types are not checked when the adapter is built.
        return function.d(p1);
    }
}
