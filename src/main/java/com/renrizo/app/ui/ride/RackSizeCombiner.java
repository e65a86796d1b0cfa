/*
 * Combines the hub list from the ride base data with the current symbol size into a RideRacks,
 * which RideViewModel exposes as its rack details. Unlike RackPortsMapper, it calls getHubs on
 * details without a null check.
 */
package com.renrizo.app.ui.ride;

import com.renrizo.app.domain.Hub;
import com.renrizo.app.ui.ride.model.RideBaseData;
import com.renrizo.app.ui.ride.model.RideRacks;
import com.renrizo.app.ui.ride.model.SymbolSize;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class RackSizeCombiner extends Lambda<RideRacks> implements Function2<RideBaseData, SymbolSize, RideRacks> {
    public static final RackSizeCombiner INSTANCE = new RackSizeCombiner();

    RackSizeCombiner() {
        super(2);
    }

    @Override
    public final RideRacks invoke(RideBaseData details, SymbolSize size) {
        List<Hub> hubs = details.getHubs();
        return new RideRacks(hubs, size);
    }
}
