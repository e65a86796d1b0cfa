/*
 * Converts a SubscriptionReactivate model into a new SubscriptionReactivateEntity by passing it to
 * the entity's constructor, exposed as a stateless Kotlin function.
 */
package com.renrizo.app.data;

import com.renrizo.app.model.data.subscription.SubscriptionReactivate;
import com.renrizo.app.payment4.SubscriptionReactivateEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class SubscriptionReactivateMapper implements Function1<SubscriptionReactivate, SubscriptionReactivateEntity> {
    public static final SubscriptionReactivateMapper INSTANCE = new SubscriptionReactivateMapper();

    SubscriptionReactivateMapper() {
    }

    @Override
    public final SubscriptionReactivateEntity invoke(SubscriptionReactivate p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        // A fresh entity is built on every call.
        return new SubscriptionReactivateEntity(p1);
    }
}
