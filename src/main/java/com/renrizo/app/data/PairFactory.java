/*
 * Bundles a UserEntity and a String into a Kotlin Pair through a stateless two-argument function
 * with a shared INSTANCE.
 */
package com.renrizo.app.data;

import com.renrizo.app.user.UserEntity;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

final class PairFactory implements Function2<UserEntity, String, Pair<? extends UserEntity, ? extends String>> {
    public static final PairFactory INSTANCE = new PairFactory();

    PairFactory() {
    }

    @Override
    public final Pair<UserEntity,String> invoke(UserEntity p1, String p2) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        // Both arguments must be non-null, and either one being null throws NullPointerException.
        Intrinsics.checkNotNullParameter(p2, "p2");
        return new Pair<>(p1,p2);
    }
}
