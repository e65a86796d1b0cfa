package com.renrizo.app.ui.mainmap.view;

import h.a.q.c;

import j.y.b.l_2;

// Passes each received value on to the wrapped function.
final class FunctionConsumer implements c {
    /**
     * Kept for the life of the consumer; every b call passes its argument on unchanged, null
     * included.
     */
    private final l_2 function;

    FunctionConsumer(l_2 function) {
        this.function = function;
    }

    @Override
    public final void b(Object obj) {
        function.d(obj);
    }
}
