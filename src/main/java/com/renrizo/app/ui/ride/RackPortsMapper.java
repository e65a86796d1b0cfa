/*
 * Extracts the area zones of the network held in the ride base data, for
 * RideViewModel.getRackPorts. A null base data or a null network gives null instead of throwing.
 * Otherwise the result is whatever getAreaZones returns, with no copy or filtering.
 */
package com.renrizo.app.ui.ride;

import com.renrizo.app.model.network.AreaZone;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.ui.ride.model.RideBaseData;

import kotlin.jvm.internal.Lambda;

import java.util.List;

final class RackPortsMapper extends Lambda<List<? extends AreaZone>> implements kotlin.jvm.functions.Function1<RideBaseData, List<? extends AreaZone>> {
    public static final RackPortsMapper INSTANCE = new RackPortsMapper();

    RackPortsMapper() {
        super(1);
    }

    @Override
    public final List<AreaZone> invoke(RideBaseData baseData) {
        if (baseData != null) {
            Network network = baseData.getNetwork();
            if (network != null) {
                return network.getAreaZones();
            }
        }
        return null;
    }
}
