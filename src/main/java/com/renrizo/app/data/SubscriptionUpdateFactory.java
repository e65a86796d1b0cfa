/*
 * Wraps a domain SubscriptionUpdate in a new SubscriptionUpdateEntity on each call. A single
 * stateless INSTANCE can be passed wherever a Kotlin Function1 is expected.
 */
package com.renrizo.app.data;

import com.renrizo.app.model.data.subscription.SubscriptionUpdate;
import com.renrizo.app.payment4.SubscriptionUpdateEntity;

import kotlin.jvm.functions.Function1;

final class SubscriptionUpdateFactory implements Function1<SubscriptionUpdate, SubscriptionUpdateEntity> {
    public static final SubscriptionUpdateFactory INSTANCE = new SubscriptionUpdateFactory();

    SubscriptionUpdateFactory() {
    }

    @Override
    public final SubscriptionUpdateEntity invoke(SubscriptionUpdate subscriptionUpdate) {
        // No fields are copied here; the whole update goes to the entity's constructor, so two
        // calls never share an entity.
        return new SubscriptionUpdateEntity(subscriptionUpdate);
    }
}
