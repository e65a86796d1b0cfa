/*
 * Converts a NetworkDetailsEntity to NetworkDetails by calling the entity's mapToDomain. One
 * shared INSTANCE is built in the static initializer, and a null entity fails the check under the
 * name p1.
 */
package com.renrizo.app.p.l.rental;

import com.renrizo.app.model.network.NetworkDetails;
import com.renrizo.app.model.subscription.NetworkDetailsEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class NetworkDetailsMapper implements Function1<NetworkDetailsEntity, NetworkDetails> {
    public static final NetworkDetailsMapper INSTANCE;

    static {
        INSTANCE = new NetworkDetailsMapper();
    }

    NetworkDetailsMapper() {
    }

    @Override
    public final NetworkDetails invoke(NetworkDetailsEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "p1");
        return entity.mapToDomain();
    }
}
