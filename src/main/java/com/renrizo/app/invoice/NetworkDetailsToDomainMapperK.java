package com.renrizo.app.invoice;

import com.renrizo.app.model.network.NetworkDetails;
import com.renrizo.app.model.subscription.NetworkDetailsEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Wraps NetworkDetailsEntity.mapToDomain as a one-argument function; d returns its result
 * unchanged, one call per entity.
 */
final /* synthetic */ class NetworkDetailsToDomainMapperK extends FunctionReferenceImpl implements Function1<NetworkDetailsEntity, NetworkDetails> {
    public static final NetworkDetailsToDomainMapperK INSTANCE = new NetworkDetailsToDomainMapperK();

    NetworkDetailsToDomainMapperK() {
        super(1, NetworkDetailsEntity.class, "mapToDomain", "mapToDomain()Lcom/renrizo/app/core/model/network/NetworkDetails;", 0);
    }

    @Override
    public final NetworkDetails d(NetworkDetailsEntity entity) {
        return entity.mapToDomain();
    }
}
