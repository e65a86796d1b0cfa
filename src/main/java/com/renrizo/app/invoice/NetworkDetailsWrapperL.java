package com.renrizo.app.invoice;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkDetails;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Wraps each NetworkDetails in a new Network; one Network is created per call.
 */
final /* synthetic */ class NetworkDetailsWrapperL extends FunctionReferenceImpl implements Function1<NetworkDetails, Network> {
    public static final NetworkDetailsWrapperL INSTANCE = new NetworkDetailsWrapperL();

    NetworkDetailsWrapperL() {
        super(1, Network.class, "<init>", "<init>(Lcom/renrizo/app/core/model/network/NetworkDetails;)V", 0);
    }

    @Override
    public final Network d(NetworkDetails details) {
        return new Network(details);
    }
}
