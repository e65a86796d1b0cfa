/*
 * Lets RxJava's filter call a Kotlin function that returns Boolean; NetworkRepository passes
 * FilterNetworkFunction in this way.
 */
package com.renrizo.app.data.item;

import io.reactivex.functions.Predicate;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin boolean function to an RxJava Predicate.
final class PredicateAdapter2
implements Predicate {
    private final Function1 function;

    PredicateAdapter2(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object object) {
        Object object2 = this.function.invoke(object);
        // A null result fails here with the call named in the message, before the unboxing step is
        // reached.
        Intrinsics.checkNotNullExpressionValue(object2, "invoke(...)");
        return (Boolean)object2;
    }
}
