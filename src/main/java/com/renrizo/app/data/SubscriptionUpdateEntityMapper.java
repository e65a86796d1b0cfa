/*
 * Kotlin function that maps a SubscriptionUpdate to a new SubscriptionUpdateEntity by passing it
 * to the entity's constructor.
 */
package com.renrizo.app.data;

import com.renrizo.app.model.data.subscription.SubscriptionUpdate;
import com.renrizo.app.payment4.SubscriptionUpdateEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class SubscriptionUpdateEntityMapper implements Function1<SubscriptionUpdate, SubscriptionUpdateEntity> {
    /**
     * One shared instance is enough, because the class has no fields.
     */
    public static final SubscriptionUpdateEntityMapper INSTANCE = new SubscriptionUpdateEntityMapper();

    SubscriptionUpdateEntityMapper() {
    }

    @Override
    public final SubscriptionUpdateEntity invoke(SubscriptionUpdate p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        return new SubscriptionUpdateEntity(p1);
    }
}
