package com.renrizo.app.ui.ride;

import com.renrizo.app.model.network.AreaZone;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.ui.ride.model.RideBaseData;

import j.y.c.l_2;

import java.util.List;

/**
 * Area zones of the network. Returns null when either the base data or its network is missing.
 */
final class RackPortsMapper extends l_2 implements j.y.b.l_2<RideBaseData, List<? extends AreaZone>> {
    public static final RackPortsMapper INSTANCE = new RackPortsMapper();

    RackPortsMapper() {
        super(1);
    }

    @Override
    public final List<AreaZone> d(RideBaseData baseData) {
        if (baseData != null) {
            Network network = baseData.getNetwork();
            if (network != null) {
                return network.getAreaZones();
            }
        }
        return null;
    }
}
