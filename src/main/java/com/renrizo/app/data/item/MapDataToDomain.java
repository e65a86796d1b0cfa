/*
 * Converts a network data entity into the domain Network by calling its mapToDomain; the public
 * pipeline in NetworkRepository uses the shared INSTANCE as its last map step.
 */
package com.renrizo.app.data.item;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.subscription.NetworkDataEntity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class MapDataToDomain
implements Function1<NetworkDataEntity, Network> {
    public static final MapDataToDomain INSTANCE = new MapDataToDomain();

    MapDataToDomain() {
    }

    @Override
    public final Network invoke(NetworkDataEntity p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        return p1.mapToDomain();
    }
}
