package com.renrizo.app.invoice;

import com.renrizo.app.model.network.NetworkDetails;
import com.renrizo.app.model.subscription.NetworkDetailsEntity;

import j.y.b.l_2;
import j.y.c.j_2;

/**
 * Wraps NetworkDetailsEntity.mapToDomain as a one-argument function; d returns its result
 * unchanged, one call per entity.
 */
final /* synthetic */ class NetworkDetailsToDomainMapperH extends j_2 implements l_2<NetworkDetailsEntity, NetworkDetails> {
    public static final NetworkDetailsToDomainMapperH INSTANCE = new NetworkDetailsToDomainMapperH();

    NetworkDetailsToDomainMapperH() {
        super(1, NetworkDetailsEntity.class, "mapToDomain", "mapToDomain()Lcom/renrizo/app/core/model/network/NetworkDetails;", 0);
    }

    @Override
    public final NetworkDetails d(NetworkDetailsEntity entity) {
        return entity.mapToDomain();
    }
}
