/*
 * Wraps converted NetworkDetails in a Network for the all-networks summary, one new Network per
 * element.
 */
package com.renrizo.app.invoice;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkDetails;

import kotlin.jvm.functions.Function1;

final /* synthetic */ class NetworkDetailsWrapperI implements Function1<NetworkDetails, Network> {
    public static final NetworkDetailsWrapperI INSTANCE = new NetworkDetailsWrapperI();

    NetworkDetailsWrapperI() {
    }

    @Override
    public final Network invoke(NetworkDetails details) {
        return new Network(details);
    }
}
