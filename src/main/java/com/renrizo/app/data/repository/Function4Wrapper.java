/*
 * Adapts a Kotlin four-argument function to RxJava's Function4 so a Kotlin callback such as
 * NetworkCombiner can be passed to Observable.zip.
 */
package com.renrizo.app.data.repository;

import io.reactivex.functions.Function4;


final class Function4Wrapper implements Function4 {

    private final kotlin.jvm.functions.Function4 function;

    Function4Wrapper(kotlin.jvm.functions.Function4 function) {

        this.function = function;
    }

    @Override
    public final Object apply(Object p1, Object p2, Object p3, Object p4) {

        return function.invoke(p1, p2, p3, p4);
    }
}
