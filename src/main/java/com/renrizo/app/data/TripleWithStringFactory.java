/*
 * Groups a UserEntity, a TokenEntity and a String into a Kotlin Triple in argument order, as a
 * stateless three-argument function.
 */
package com.renrizo.app.data;

import com.renrizo.app.auth.TokenEntity;
import com.renrizo.app.user.UserEntity;

import kotlin.Triple;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

final class TripleWithStringFactory implements Function3<UserEntity, TokenEntity, String, Triple<? extends UserEntity, ? extends TokenEntity, ? extends String>> {
    public static final TripleWithStringFactory INSTANCE = new TripleWithStringFactory();

    TripleWithStringFactory() {
    }

    @Override
    public final Triple<UserEntity,TokenEntity,String> invoke(UserEntity p1, TokenEntity p2, String p3) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        // The String is checked too, so a null third value throws NullPointerException rather than
        // entering the Triple.
        Intrinsics.checkNotNullParameter(p3, "p3");
        return new Triple<>(p1,p2,p3);
    }
}
