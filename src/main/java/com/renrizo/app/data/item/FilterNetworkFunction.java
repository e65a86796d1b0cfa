/*
 * Turns NetworkRepository.NetworkFilter's check into a Kotlin one-argument function, which
 * PredicateAdapter2 then wraps for RxJava's filter step in the subscribed-networks pipeline.
 */
package com.renrizo.app.data.item;

import com.renrizo.app.model.subscription.NetworkDetailsEntity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class FilterNetworkFunction
implements Function1<NetworkDetailsEntity, Boolean> {
    private final Object receiver;
    FilterNetworkFunction(NetworkRepository.NetworkFilter networkFilter) {
        this.receiver = networkFilter;
    }

    @Override
    public Boolean invoke(NetworkDetailsEntity networkDetailsEntity) {
        return filter(networkDetailsEntity);
    }

    /**
     * Rejects a null entity before delegating, so the answer is whatever filterNetwork returns.
     */
    public final boolean filter(NetworkDetailsEntity p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        return ((NetworkRepository.NetworkFilter)this.receiver).filterNetwork(p1);
    }
}
