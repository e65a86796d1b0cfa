/*
 * Adapts a Kotlin three-argument function to RxJava's Function3, forwarding all three arguments to
 * invoke in order.
 */
package com.renrizo.app.data;

import io.reactivex.functions.Function3;

final class Function3Wrapper implements Function3 {
    /**
     * Fully qualified because RxJava's Function3, imported above, has the same simple name.
     */
    private final kotlin.jvm.functions.Function3 function;

    Function3Wrapper(kotlin.jvm.functions.Function3 function3) {
        this.function = function3;
    }

    @Override
    public final Object apply(Object t, Object u, Object v) {
        return this.function.invoke(t, u, v);
    }
}
