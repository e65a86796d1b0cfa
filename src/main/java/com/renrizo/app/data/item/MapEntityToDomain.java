/*
 * Maps each enriched NetworkDataEntity of the subscribed pipeline to the domain Network through
 * mapToDomain, after the parameter check rejects null input.
 */
package com.renrizo.app.data.item;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.subscription.NetworkDataEntity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class MapEntityToDomain
implements Function1<NetworkDataEntity, Network> {
    public static final MapEntityToDomain INSTANCE = new MapEntityToDomain();

    MapEntityToDomain() {
    }

    @Override
    public final Network invoke(NetworkDataEntity p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        return p1.mapToDomain();
    }
}
