/*
 * Combines a network, its hub list and a user into one RideBaseData after checking that none is
 * null; its single shared instance is wrapped in Function3Adapter to serve as the zipper in
 * RideBaseDataSource.
 */
package com.renrizo.app.ui.ride.data;

import com.renrizo.app.domain.Hub;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.o.j.user.User;
import com.renrizo.app.ui.ride.model.RideBaseData;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

final class RideBaseDataConstructor implements Function3<Network, List<Hub>, User, RideBaseData> {

    public static final RideBaseDataConstructor instance = new RideBaseDataConstructor();

    RideBaseDataConstructor() {
    }

    @Override
    public final RideBaseData invoke(Network p1, List<Hub> p2, User p3) {
        // A null argument throws here instead of building a partial model.
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        Intrinsics.checkNotNullParameter(p3, "p3");
        return new RideBaseData(p1, p2, p3);
    }
}
