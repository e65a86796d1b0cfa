/*
 * Kotlin two-argument function that builds a Pair, keeping the arguments in order.
 * getLanguageCodes wraps the shared INSTANCE in Function2Adapter as its zip combiner.
 */
package com.renrizo.app.data.translation;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

/** Constructor reference to {@link Pair}. */
final class PairFactory implements Function2<String, String, Pair<String, String>> {
    public static final PairFactory INSTANCE = new PairFactory();

    PairFactory() {
    }

    @Override
    public final Pair<String, String> invoke(String first, String second) {
        return new Pair<>(first, second);
    }
}
