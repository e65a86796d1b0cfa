/*
 * Stateless Kotlin function mapping a NetworkSubscriptionEntity to its NetworkSubscription domain
 * form by calling the entity's mapToDomain.
 */
package com.renrizo.app.data;

import com.renrizo.app.model.subscription.NetworkSubscriptionEntity;
import com.renrizo.app.model.network.NetworkSubscription;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class NetworkSubscriptionDomainMapper implements Function1<NetworkSubscriptionEntity, NetworkSubscription> {
    public static final NetworkSubscriptionDomainMapper INSTANCE = new NetworkSubscriptionDomainMapper();

    NetworkSubscriptionDomainMapper() {
    }

    @Override
    public final NetworkSubscription invoke(NetworkSubscriptionEntity p1) {
        // A null entity fails here with NullPointerException instead of inside mapToDomain.
        Intrinsics.checkNotNullParameter(p1, "p1");
        return p1.mapToDomain();
    }
}
