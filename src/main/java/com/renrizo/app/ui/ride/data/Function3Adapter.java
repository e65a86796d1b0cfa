package com.renrizo.app.ui.ride.data;

import kotlin.jvm.functions.Function3;

/**
 * Lets a Kotlin three-argument function serve as an RxJava zipper.
 */
final class Function3Adapter implements io.reactivex.functions.Function3 {

        private final Function3 function;

        Function3Adapter(final Function3 function) {
            this.function = function;
        }

        /**
         * Arguments arrive untyped and are cast by the wrapped function, so a type mismatch fails
         * here at runtime.
         */
        @Override
        public final Object apply(final Object t1, final Object t2, final Object t3) {
            return function.invoke(t1, t2, t3);
        }
    }
