/*
 * Kotlin function converting a NetworkDetailsEntity into NetworkDetails through the entity's
 * mapToDomain; it has no fields, so the single INSTANCE can be reused.
 */
package com.renrizo.app.data;

import com.renrizo.app.model.network.NetworkDetails;
import com.renrizo.app.model.subscription.NetworkDetailsEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class NetworkDetailsMapper implements Function1<NetworkDetailsEntity, NetworkDetails> {
    public static final NetworkDetailsMapper INSTANCE = new NetworkDetailsMapper();

    NetworkDetailsMapper() {
    }

    @Override
    public final NetworkDetails invoke(NetworkDetailsEntity p1) {
        // Rejects null with NullPointerException.
        Intrinsics.checkNotNullParameter(p1, "p1");
        return p1.mapToDomain();
    }
}
