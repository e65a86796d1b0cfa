/*
 * Wraps a NetworkDetails in a new Network after rejecting null. getNetworkDetails applies the
 * shared instance as its second mapping stage, after NetworkDetailsMapper.
 */
package com.renrizo.app.repository.rental;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkDetails;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class NetworkInfoFactory implements Function1<NetworkDetails, Network> {
    public static final NetworkInfoFactory instance = new NetworkInfoFactory();

    NetworkInfoFactory() {
    }

    @Override
    public final Network invoke(NetworkDetails p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");

        return new Network(p1);
    }
}
