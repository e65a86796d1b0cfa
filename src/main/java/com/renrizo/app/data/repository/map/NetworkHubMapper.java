/*
 * Stateless shared mapper that getHubs uses to turn each hub entity from a network listing into a
 * domain hub via mapToDomain.
 */
package com.renrizo.app.data.repository.map;

import com.renrizo.app.domain.Hub;
import com.renrizo.app.search.hub.HubEntity;

import kotlin.jvm.functions.Function1;

final class NetworkHubMapper implements Function1<HubEntity, Hub> {
    public static final NetworkHubMapper INSTANCE = new NetworkHubMapper();

    NetworkHubMapper() {
    }

    @Override
    public final Hub invoke(HubEntity p1) {
        return p1.mapToDomain();
    }
}
