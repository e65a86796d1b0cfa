package com.renrizo.app.data.repository;

import com.renrizo.app.model.network.AreaZone;
import com.renrizo.app.model.subscription.NetworkSpecialAreaEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Converts one NetworkSpecialAreaEntity into the domain AreaZone. The entity's
 * mapToDomain holds all conversion logic; this class only adapts it.
 */
final class SpecialAreaMapper implements Function1<NetworkSpecialAreaEntity, AreaZone> {

    public static final SpecialAreaMapper INSTANCE = new SpecialAreaMapper();

    SpecialAreaMapper() {
    }

    @Override
    public final AreaZone invoke(NetworkSpecialAreaEntity p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        return p1.toDomain();
    }
}
