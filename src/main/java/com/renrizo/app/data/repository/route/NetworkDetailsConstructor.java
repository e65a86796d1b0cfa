/*
 * Second step of the overview network chain: wraps each already mapped NetworkDetails in a new
 * Network object.
 */
package com.renrizo.app.data.repository.route;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkDetails;

import kotlin.jvm.functions.Function1;

final class NetworkDetailsConstructor implements Function1<NetworkDetails, Network> {
    public static final NetworkDetailsConstructor INSTANCE = new NetworkDetailsConstructor();

    NetworkDetailsConstructor() {
    }

    @Override
    public final Network invoke(NetworkDetails p1) {
        return new Network(p1);
    }
}
