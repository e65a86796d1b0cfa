package com.renrizo.app.p.l.rental;

import com.renrizo.app.model.network.NetworkDetails;
import com.renrizo.app.model.subscription.NetworkDetailsEntity;

import j.y.b.l_2;
import j.y.c.j_2;
import j.y.c.k_2;

/**
 * First step of the network chain, turning NetworkDetailsEntity into NetworkDetails through
 * mapToDomain. NetworkFactory then wraps the result.
 */
final class NetworkDetailsMapper extends j_2 implements l_2<NetworkDetailsEntity, NetworkDetails> {
    public static final NetworkDetailsMapper INSTANCE;

    static {
        NetworkDetailsMapper mapper = new NetworkDetailsMapper();
        INSTANCE = mapper;
    }

    NetworkDetailsMapper() {
        super(1, NetworkDetailsEntity.class, "mapToDomain", "mapToDomain()Lcom/renrizo/app/core/model/network/NetworkDetails;", 0);
    }

    @Override
    public final NetworkDetails d(NetworkDetailsEntity entity) {
        k_2.e(entity, "p1");
        return entity.mapToDomain();
    }
}
