/*
 * Converts each HubEntity from the paged hub listing into a domain Hub through the entity's
 * mapToDomain. It is used via FunctionWrapper inside map, and a null entity throws before mapping.
 */
package com.renrizo.app.data.repository;

import com.renrizo.app.domain.Hub;
import com.renrizo.app.search.hub.HubEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class HubListMapper implements Function1<HubEntity, Hub> {

    public static final HubListMapper INSTANCE = new HubListMapper();

    HubListMapper() {
    }

    @Override
    public final Hub invoke(HubEntity p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        return p1.mapToDomain();
    }
}
