/*
 * Turns a NetworkSubscriptionEntity into a NetworkSubscription by calling mapToDomain, packaged as
 * a reusable one-argument Kotlin function with no state.
 */
package com.renrizo.app.data;

import com.renrizo.app.model.subscription.NetworkSubscriptionEntity;
import com.renrizo.app.model.network.NetworkSubscription;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class NetworkSubscriptionMapper implements Function1<NetworkSubscriptionEntity, NetworkSubscription> {
    /**
     * A single shared instance is enough, because the mapper keeps no fields.
     */
    public static final NetworkSubscriptionMapper INSTANCE = new NetworkSubscriptionMapper();

    NetworkSubscriptionMapper() {
    }

    @Override
    public final NetworkSubscription invoke(NetworkSubscriptionEntity p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        return p1.mapToDomain();
    }
}
