package com.renrizo.app.repository.rental;

import com.renrizo.app.model.network.NetworkDetails;
import com.renrizo.app.model.subscription.NetworkDetailsEntity;

import j.y.b.l_2;
import j.y.c.j_2;
import j.y.c.k_2;

/**
 * First step of getNetworkDetails: turns the response entity into NetworkDetails, which
 * NetworkInfoFactory then wraps in a Network.
 */
final class NetworkDetailsMapper extends j_2 implements l_2<NetworkDetailsEntity, NetworkDetails> {
    public static final NetworkDetailsMapper instance = new NetworkDetailsMapper();

    NetworkDetailsMapper() {
        super(1, NetworkDetailsEntity.class, "mapToDomain", "mapToDomain()Lcom/renrizo/app/core/model/network/NetworkDetails;", 0);
    }

    @Override
    public final NetworkDetails d(NetworkDetailsEntity p1) {
        k_2.e(p1, "p1");

        return p1.mapToDomain();
    }
}
