package com.renrizo.app.invoice;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkDetails;

import j.y.b.l_2;
import j.y.c.j_2;

/**
 * Wraps each NetworkDetails in a new Network; one Network is created per call.
 */
final /* synthetic */ class NetworkDetailsWrapperL extends j_2 implements l_2<NetworkDetails, Network> {
    public static final NetworkDetailsWrapperL INSTANCE = new NetworkDetailsWrapperL();

    NetworkDetailsWrapperL() {
        super(1, Network.class, "<init>", "<init>(Lcom/renrizo/app/core/model/network/NetworkDetails;)V", 0);
    }

    @Override
    public final Network d(NetworkDetails details) {
        return new Network(details);
    }
}
