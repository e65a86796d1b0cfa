/*
 * Creates a SubscriptionSignUpEntity from a SubscriptionSignUp model through the entity's
 * constructor, as a stateless one-argument Kotlin function.
 */
package com.renrizo.app.data;

import com.renrizo.app.model.data.subscription.SubscriptionSignUp;
import com.renrizo.app.payment4.SubscriptionSignUpEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class SubscriptionSignUpEntityFactory implements Function1<SubscriptionSignUp, SubscriptionSignUpEntity> {
    public static final SubscriptionSignUpEntityFactory INSTANCE = new SubscriptionSignUpEntityFactory();

    SubscriptionSignUpEntityFactory() {
    }

    @Override
    public final SubscriptionSignUpEntity invoke(SubscriptionSignUp p1) {
        // A null model throws NullPointerException before construction.
        Intrinsics.checkNotNullParameter(p1, "p1");
        // Each call returns a new entity.
        return new SubscriptionSignUpEntity(p1);
    }
}
