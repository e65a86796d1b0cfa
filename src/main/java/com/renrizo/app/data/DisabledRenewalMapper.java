/*
 * Wraps NetworkSubscriptionEntity.mapToDomain as a Kotlin Function1, so the conversion can be
 * passed around as a value.
 */
package com.renrizo.app.data;

import com.renrizo.app.model.network.NetworkSubscription;
import com.renrizo.app.model.subscription.NetworkSubscriptionEntity;

import kotlin.jvm.functions.Function1;

/**
 * Unbound reference to NetworkSubscriptionEntity.mapToDomain; the entity to convert is the
 * argument, not a stored receiver.
 */
final class DisabledRenewalMapper implements Function1<NetworkSubscriptionEntity, NetworkSubscription> {
    /**
     * Holds no state, so this one shared instance serves every caller.
     */
    public static final DisabledRenewalMapper INSTANCE = new DisabledRenewalMapper();

    DisabledRenewalMapper() {
    }

    @Override
    public final NetworkSubscription invoke(NetworkSubscriptionEntity networkSubscriptionEntity) {
        // A null argument throws NullPointerException here.
        return networkSubscriptionEntity.mapToDomain();
    }
}
