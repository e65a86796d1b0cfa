/*
 * Converts a (UserEntity, state code) pair into a (User, SubscriptionState) pair inside an RxJava
 * chain: the user is mapped with mapToDomain, and the code is resolved through fromCode.
 */
package com.renrizo.app.data;

import com.renrizo.app.model.network.NetworkSubscription;
import com.renrizo.app.o.j.user.User;
import com.renrizo.app.model.subscription.NetworkSubscriptionEntity;
import com.renrizo.app.user.UserEntity;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

final class PairDestructuringMapper<T,R> implements Function<Pair<UserEntity, String>, Pair<User, NetworkSubscription.SubscriptionState>> {
    public static final PairDestructuringMapper INSTANCE = new PairDestructuringMapper();
    @Override
    public Pair<User, NetworkSubscription.SubscriptionState> apply(Pair<UserEntity, String> triple) {
        // A null pair throws NullPointerException before either part is read.
        Intrinsics.checkNotNullParameter(triple, "<name for destructuring parameter 0>");
        UserEntity userEntity = triple.component1();
        String subscriptionState = triple.component2();
        // Both conversions run at once, and a null UserEntity throws here.
        return new Pair<>(userEntity.mapToDomain(), NetworkSubscriptionEntity.NetworkSubscriptionState.Companion.fromCode(subscriptionState));
    }
}
