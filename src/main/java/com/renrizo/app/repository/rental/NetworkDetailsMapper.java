/*
 * Converts a network details entity to a domain NetworkDetails by calling mapToDomain on it, after
 * rejecting null. getNetworkDetails applies the shared instance as its first mapping stage.
 */
package com.renrizo.app.repository.rental;

import com.renrizo.app.model.network.NetworkDetails;
import com.renrizo.app.model.subscription.NetworkDetailsEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class NetworkDetailsMapper implements Function1<NetworkDetailsEntity, NetworkDetails> {
    public static final NetworkDetailsMapper instance = new NetworkDetailsMapper();

    NetworkDetailsMapper() {
    }

    @Override
    public final NetworkDetails invoke(NetworkDetailsEntity p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");

        return p1.mapToDomain();
    }
}
