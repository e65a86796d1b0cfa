/*
 * Builds a new NetworkDataEntity around each network details entity that passed the id filter in
 * the subscribed pipeline, giving the later detail, subscription and area steps an object to work
 * on.
 */
package com.renrizo.app.data.item;

import com.renrizo.app.model.subscription.NetworkDataEntity;
import com.renrizo.app.model.subscription.NetworkDetailsEntity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class MapDetailsToEntity
implements Function1<NetworkDetailsEntity, NetworkDataEntity> {
    public static final MapDetailsToEntity INSTANCE = new MapDetailsToEntity();

    MapDetailsToEntity() {
    }

    @Override
    public final NetworkDataEntity invoke(NetworkDetailsEntity p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        return new NetworkDataEntity(p1);
    }
}
