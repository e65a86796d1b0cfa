/*
 * Wraps NetworkDetails in a new Network; it runs after NetworkDetailsMapper in the network stream.
 * There is one shared INSTANCE, and a null argument fails the check before construction.
 */
package com.renrizo.app.p.l.rental;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkDetails;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class NetworkFactory implements Function1<NetworkDetails, Network> {
    public static final NetworkFactory INSTANCE;

    static {
        INSTANCE = new NetworkFactory();
    }

    NetworkFactory() {
    }

    @Override
    public final Network invoke(NetworkDetails details) {
        Intrinsics.checkNotNullParameter(details, "p1");
        return new Network(details);
    }
}
