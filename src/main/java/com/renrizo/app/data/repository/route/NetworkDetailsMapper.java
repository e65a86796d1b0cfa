/*
 * First step of the overview network chain: converts each network entity from the network list
 * into domain NetworkDetails through the entity's mapToDomain.
 */
package com.renrizo.app.data.repository.route;

import com.renrizo.app.model.network.NetworkDetails;
import com.renrizo.app.model.subscription.NetworkDetailsEntity;

import kotlin.jvm.functions.Function1;

final class NetworkDetailsMapper implements Function1<NetworkDetailsEntity, NetworkDetails> {
    public static final NetworkDetailsMapper INSTANCE = new NetworkDetailsMapper();

    NetworkDetailsMapper() {
    }

    @Override
    public final NetworkDetails invoke(NetworkDetailsEntity p1) {
        return p1.mapToDomain();
    }
}
