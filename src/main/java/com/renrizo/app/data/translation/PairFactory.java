package com.renrizo.app.data.translation;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Constructor reference to {@link Pair}. */
final class PairFactory extends FunctionReferenceImpl implements Function2<String, String, Pair<String, String>> {
    public static final PairFactory INSTANCE = new PairFactory();

    PairFactory() {
        // Arity 2 and the JVM constructor signature let Kotlin reflection treat this as a
        // reference to the Pair constructor.
        super(2, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 0);
    }

    @Override
    public final Pair<String, String> invoke(String first, String second) {
        return new Pair<>(first, second);
    }
}
