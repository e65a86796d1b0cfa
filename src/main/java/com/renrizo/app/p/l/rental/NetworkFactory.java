package com.renrizo.app.p.l.rental;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkDetails;

import j.y.b.l_2;
import j.y.c.j_2;
import j.y.c.k_2;

/**
 * Second step of the network chain, wrapping the NetworkDetails in a Network. Each call creates a
 * new Network.
 */
final class NetworkFactory extends j_2 implements l_2<NetworkDetails, Network> {
    public static final NetworkFactory INSTANCE;

    static {
        NetworkFactory factory = new NetworkFactory();
        INSTANCE = factory;
    }

    NetworkFactory() {
        super(1, Network.class, "<init>", "<init>(Lcom/renrizo/app/core/model/network/NetworkDetails;)V", 0);
    }

    @Override
    public final Network d(NetworkDetails details) {
        k_2.e(details, "p1");
        return new Network(details);
    }
}
