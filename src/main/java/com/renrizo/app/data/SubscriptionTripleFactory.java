/*
 * Packs a SubscriptionSignUpEntity, a UserEntity and a TokenEntity into one Kotlin Triple, in that
 * order, as a stateless three-argument function.
 */
package com.renrizo.app.data;

import com.renrizo.app.auth.TokenEntity;
import com.renrizo.app.payment4.SubscriptionSignUpEntity;
import com.renrizo.app.user.UserEntity;

import kotlin.Triple;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

final class SubscriptionTripleFactory implements Function3<SubscriptionSignUpEntity,UserEntity, TokenEntity, Triple<? extends SubscriptionSignUpEntity, ? extends UserEntity, ? extends TokenEntity>> {
    public static final SubscriptionTripleFactory INSTANCE = new SubscriptionTripleFactory();

    SubscriptionTripleFactory() {
    }

    @Override
    public final Triple<SubscriptionSignUpEntity, UserEntity, TokenEntity> invoke(SubscriptionSignUpEntity p1, UserEntity p2, TokenEntity p3) {
        // All three checks run before the Triple is built, so it holds no null part; the first
        // null found, checking p1, then p2, then p3, throws NullPointerException.
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        Intrinsics.checkNotNullParameter(p3, "p3");
        return new Triple<>(p1,p2,p3);
    }
}
