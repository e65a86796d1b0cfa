package com.renrizo.app.invoice;

import h.a.q.f_2;

import j.y.b.l_2;

// Lets a one-argument Kotlin function act as a stream mapper.
final /* synthetic */ class MapperFunctionAdapter implements f_2 {
    private final /* synthetic */ l_2 function;

    MapperFunctionAdapter(l_2 function) {
        this.function = function;
    }

    @Override
    public final /* synthetic */ Object a(Object obj) {
        // Forwards the argument unchanged to d, and returns its result as is.
        return function.d(obj);
    }
}
