package com.renrizo.app.data.repository;

import com.renrizo.app.domain.Hub;
import com.renrizo.app.search.hub.HubEntity;

import j.y.b.l_2;
import j.y.c.j_2;
import j.y.c.k_2;

/**
 * Maps the HubEntity from a single-hub lookup to a domain Hub by calling its mapToDomain.
 */
final class SingleHubMapper extends j_2 implements l_2<HubEntity, Hub> {

    public static final SingleHubMapper INSTANCE = new SingleHubMapper();

    SingleHubMapper() {
        super(1, HubEntity.class, "mapToDomain", "mapToDomain()Lcom/renrizo/app/core/model/map/Hub;", 0);
    }

    @Override
    public final Hub d(HubEntity p1) {
        k_2.e(p1, "p1");
        return p1.mapToDomain();
    }
}
