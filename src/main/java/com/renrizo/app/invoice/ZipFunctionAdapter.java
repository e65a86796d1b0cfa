package com.renrizo.app.invoice;

import j.y.b.p;

// Lets a two-argument Kotlin function act as the zip combiner.
final /* synthetic */ class ZipFunctionAdapter implements h.a.q.b {
    private final /* synthetic */ p function;

    ZipFunctionAdapter(p function) {
        this.function = function;
    }

    @Override
    public final /* synthetic */ Object a(Object obj, Object obj2) {
        // Forwards both arguments unchanged and in order to c, and returns its result as is.
        return function.c(obj, obj2);
    }
}
