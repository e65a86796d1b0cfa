package com.renrizo.app.data;

import com.renrizo.app.model.network.NetworkSubscription;
import com.renrizo.app.model.subscription.NetworkSubscriptionEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Unbound reference to NetworkSubscriptionEntity.mapToDomain; the entity to convert is the
 * argument, not a stored receiver.
 */
final class NetworkSubscriptionDomainMapper2 extends FunctionReferenceImpl implements Function1<NetworkSubscriptionEntity, NetworkSubscription> {
    public static final NetworkSubscriptionDomainMapper2 INSTANCE = new NetworkSubscriptionDomainMapper2();

    NetworkSubscriptionDomainMapper2() {
        // Only the owner, name and signature are recorded here, for reflection and equality;
        // invoke calls mapToDomain directly.
        super(1, NetworkSubscriptionEntity.class, "mapToDomain",
                "mapToDomain()Lcom/renrizo/app/core/model/network/NetworkSubscription;", 0);
    }

    @Override
    public final NetworkSubscription invoke(NetworkSubscriptionEntity networkSubscriptionEntity) {
        return networkSubscriptionEntity.mapToDomain();
    }
}
