/*
 * Builds a SubscriptionUpdateEntity from a SubscriptionUpdate model through the entity's
 * constructor, wrapped as a stateless Kotlin function with a shared INSTANCE.
 */
package com.renrizo.app.data;

import com.renrizo.app.model.data.subscription.SubscriptionUpdate;
import com.renrizo.app.payment4.SubscriptionUpdateEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class SubscriptionUpdateEntityFactory implements Function1<SubscriptionUpdate, SubscriptionUpdateEntity> {
    public static final SubscriptionUpdateEntityFactory INSTANCE = new SubscriptionUpdateEntityFactory();

    SubscriptionUpdateEntityFactory() {
    }

    @Override
    public final SubscriptionUpdateEntity invoke(SubscriptionUpdate p1) {
        // A null input throws NullPointerException.
        Intrinsics.checkNotNullParameter(p1, "p1");
        // A new entity is made on each call.
        return new SubscriptionUpdateEntity(p1);
    }
}
