package com.renrizo.app.invoice;

import com.renrizo.app.model.network.NetworkDetails;
import com.renrizo.app.model.subscription.NetworkDetailsEntity;

import kotlin.jvm.functions.Function1;

/**
 * Wraps NetworkDetailsEntity.mapToDomain as a one-argument function; invoke returns its result
 * unchanged, one call per entity.
 */
final /* synthetic */ class NetworkDetailsToDomainMapperH implements Function1<NetworkDetailsEntity, NetworkDetails> {
    public static final NetworkDetailsToDomainMapperH INSTANCE = new NetworkDetailsToDomainMapperH();

    NetworkDetailsToDomainMapperH() {
    }

    @Override
    public final NetworkDetails invoke(NetworkDetailsEntity entity) {
        return entity.mapToDomain();
    }
}
