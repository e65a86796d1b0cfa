/*
 * Pairs the selected hub with the network and user info taken from the ride base data, giving the
 * RideRackDetails that RideViewModel exposes as its rack summary. The hub argument is passed
 * through without being inspected. The base data must be non-null, because both of its getters are
 * called on it.
 */
package com.renrizo.app.ui.ride;

import com.renrizo.app.domain.Hub;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.o.j.user.User;
import com.renrizo.app.ui.ride.model.RideBaseData;
import com.renrizo.app.ui.ride.model.RideRackDetails;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class RackDetailsCombiner extends Lambda<RideRackDetails> implements Function2<Hub, RideBaseData, RideRackDetails> {
    public static final RackDetailsCombiner INSTANCE = new RackDetailsCombiner();

    RackDetailsCombiner() {
        super(2);
    }

    @Override
    public final RideRackDetails invoke(Hub rack, RideBaseData details) {
        Network network = details.getNetwork();
        User user = details.getUserInfo();
        return new RideRackDetails(rack, network, user);
    }
}
