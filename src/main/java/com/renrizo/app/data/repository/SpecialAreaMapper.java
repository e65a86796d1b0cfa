package com.renrizo.app.data.repository;

import com.renrizo.app.core.model.network.NetworkSpecialArea;
import com.renrizo.app.model.subscription.NetworkSpecialAreaEntity;

import j.y.b.l_2;
import j.y.c.j_2;
import j.y.c.k_2;

/**
 * Converts one NetworkSpecialAreaEntity into the domain NetworkSpecialArea. The entity's
 * mapToDomain holds all conversion logic; this class only adapts it.
 */
final class SpecialAreaMapper extends j_2 implements l_2<NetworkSpecialAreaEntity, NetworkSpecialArea> {

    public static final SpecialAreaMapper INSTANCE = new SpecialAreaMapper();

    SpecialAreaMapper() {
        super(1, NetworkSpecialAreaEntity.class, "mapToDomain", "mapToDomain()Lcom/renrizo/app/core/model/network/NetworkSpecialArea;", 0);
    }

    @Override
    public final NetworkSpecialArea d(NetworkSpecialAreaEntity p1) {
        k_2.e(p1, "p1");
        return p1.mapToDomain();
    }
}
