package com.renrizo.app.repository.rental;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkDetails;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Second step of getNetworkDetails: builds a new Network from each NetworkDetails through its
 * constructor.
 */
final class NetworkInfoFactory extends FunctionReferenceImpl implements Function1<NetworkDetails, Network> {
    public static final NetworkInfoFactory instance = new NetworkInfoFactory();

    NetworkInfoFactory() {
        super(1, Network.class, "<init>", "<init>(Lcom/renrizo/app/core/model/network/NetworkDetails;)V", 0);
    }

    @Override
    public final Network d(NetworkDetails p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");

        return new Network(p1);
    }
}
