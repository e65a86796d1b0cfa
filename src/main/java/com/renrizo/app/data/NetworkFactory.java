/*
 * Wraps a NetworkDetails in a new Network, exposed as a stateless one-argument Kotlin function
 * with a shared INSTANCE.
 */
package com.renrizo.app.data;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkDetails;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class NetworkFactory implements Function1<NetworkDetails, Network> {
    public static final NetworkFactory INSTANCE = new NetworkFactory();

    NetworkFactory() {
    }

    @Override
    public final Network invoke(NetworkDetails p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        // Each call builds a separate Network object.
        return new Network(p1);
    }
}
