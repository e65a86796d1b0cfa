/*
 * Combines the three network responses that getNetworkDetails zips into one domain network.
 */
package com.renrizo.app.data.repository.map;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.subscription.NetworkAreaEntity;
import com.renrizo.app.model.subscription.NetworkDataEntity;
import com.renrizo.app.model.subscription.NetworkDetailsEntity;
import com.renrizo.app.model.subscription.NetworkSpecialAreaEntity;

import io.reactivex.functions.Function3;

import java.util.List;

final class NetworkDetailsZipper<T1, T2, T3, R> implements Function3 {
    public static final NetworkDetailsZipper INSTANCE = new NetworkDetailsZipper();

    @Override
    public Object apply(Object network, Object areas, Object specialAreas) {
        // Untyped bridge for Function3: the casts throw ClassCastException if the zip sources are
        // reordered or emit other types.
        return apply((NetworkDetailsEntity) network, (List) areas, (List) specialAreas);
    }

    // Combines the network with its areas and special areas into one domain network.
    public final Network apply(NetworkDetailsEntity networkEntity, List<NetworkAreaEntity> areasEntity, List<NetworkSpecialAreaEntity> specialAreasEntity) {
        // Both lists are set on the data entity before mapToDomain so the conversion sees them;
        // the special areas go in through setEntries.
        NetworkDataEntity networkData = new NetworkDataEntity(networkEntity);
        networkData.setAreas(areasEntity);
        networkData.setEntries(specialAreasEntity);
        return networkData.mapToDomain();
    }
}
