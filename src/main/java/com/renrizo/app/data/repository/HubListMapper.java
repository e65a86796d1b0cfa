package com.renrizo.app.data.repository;

import com.renrizo.app.domain.Hub;
import com.renrizo.app.search.hub.HubEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps each HubEntity from the paged hub listing to a domain Hub via mapToDomain.
 */
final class HubListMapper extends FunctionReferenceImpl implements Function1<HubEntity, Hub> {

    public static final HubListMapper INSTANCE = new HubListMapper();

    HubListMapper() {
        super(1, HubEntity.class, "mapToDomain", "mapToDomain()Lcom/renrizo/app/core/model/map/Hub;", 0);
    }

    @Override
    public final Hub d(HubEntity p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        return p1.mapToDomain();
    }
}
