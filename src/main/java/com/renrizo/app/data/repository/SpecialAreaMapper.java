package com.renrizo.app.data.repository;

import com.renrizo.app.core.model.network.NetworkSpecialArea;
import com.renrizo.app.model.subscription.NetworkSpecialAreaEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Converts one NetworkSpecialAreaEntity into the domain NetworkSpecialArea. The entity's
 * mapToDomain holds all conversion logic; this class only adapts it.
 */
final class SpecialAreaMapper extends FunctionReferenceImpl implements Function1<NetworkSpecialAreaEntity, NetworkSpecialArea> {

    public static final SpecialAreaMapper INSTANCE = new SpecialAreaMapper();

    SpecialAreaMapper() {
        super(1, NetworkSpecialAreaEntity.class, "mapToDomain", "mapToDomain()Lcom/renrizo/app/core/model/network/NetworkSpecialArea;", 0);
    }

    @Override
    public final NetworkSpecialArea d(NetworkSpecialAreaEntity p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        return p1.mapToDomain();
    }
}
