package com.renrizo.app.repository.rental;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkDetails;

import j.y.b.l_2;
import j.y.c.j_2;
import j.y.c.k_2;

/**
 * Second step of getNetworkDetails: builds a new Network from each NetworkDetails through its
 * constructor.
 */
final class NetworkInfoFactory extends j_2 implements l_2<NetworkDetails, Network> {
    public static final NetworkInfoFactory instance = new NetworkInfoFactory();

    NetworkInfoFactory() {
        super(1, Network.class, "<init>", "<init>(Lcom/renrizo/app/core/model/network/NetworkDetails;)V", 0);
    }

    @Override
    public final Network d(NetworkDetails p1) {
        k_2.e(p1, "p1");

        return new Network(p1);
    }
}
