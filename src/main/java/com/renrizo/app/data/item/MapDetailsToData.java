/*
 * Wraps each network details entity from the public-network request in a new NetworkDataEntity, so
 * later steps can attach areas to it before it is mapped to the domain.
 */
package com.renrizo.app.data.item;

import com.renrizo.app.model.subscription.NetworkDataEntity;
import com.renrizo.app.model.subscription.NetworkDetailsEntity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class MapDetailsToData
implements Function1<NetworkDetailsEntity, NetworkDataEntity> {
    public static final MapDetailsToData INSTANCE = new MapDetailsToData();

    MapDetailsToData() {
    }

    @Override
    public final NetworkDataEntity invoke(NetworkDetailsEntity p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        return new NetworkDataEntity(p1);
    }
}
