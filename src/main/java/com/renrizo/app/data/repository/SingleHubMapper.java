/*
 * Converts the HubEntity returned by a single-hub lookup into a domain Hub via the entity's
 * mapToDomain; a null entity is rejected before any mapping.
 */
package com.renrizo.app.data.repository;

import com.renrizo.app.domain.Hub;
import com.renrizo.app.search.hub.HubEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class SingleHubMapper implements Function1<HubEntity, Hub> {

    public static final SingleHubMapper INSTANCE = new SingleHubMapper();

    SingleHubMapper() {
    }

    @Override
    public final Hub invoke(HubEntity p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        return p1.mapToDomain();
    }
}
