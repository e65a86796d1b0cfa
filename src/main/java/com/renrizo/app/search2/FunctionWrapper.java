package com.renrizo.app.search2;

import h.a.q.f_2;

import j.y.b.l_2;

// Adapts a Kotlin function to the Rx function type.
final class FunctionWrapper implements f_2 {
    private final l_2 function;

    FunctionWrapper(l_2 function) {

        // Stored without a null check, so a null function fails only when first applied.
        this.function = function;
    }

    @Override
    public final Object a(Object arg) {
        return this.function.d(arg);
    }
}
