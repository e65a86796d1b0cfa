/*
 * Turns a pair of UserEntity and subscription state code into a pair of domain User and
 * SubscriptionState. It works through a shared, stateless INSTANCE.
 */
package com.renrizo.app.data;

import com.renrizo.app.model.network.NetworkSubscription;
import com.renrizo.app.o.j.user.User;
import com.renrizo.app.model.subscription.NetworkSubscriptionEntity;
import com.renrizo.app.user.UserEntity;

import io.reactivex.functions.Function;

import kotlin.Pair;

final class PromoPairMapper<T, R> implements Function<Pair<UserEntity, String>, Pair<User, NetworkSubscription.SubscriptionState>> {
    public static final PromoPairMapper INSTANCE = new PromoPairMapper();

    PromoPairMapper() {
    }

    public final Pair<User, NetworkSubscription.SubscriptionState> apply(Pair<UserEntity, String> userAndState) {
        UserEntity user = userAndState.component1();
        String state = userAndState.component2();
        // mapToDomain converts the user, and NetworkSubscriptionState's companion fromCode
        // resolves the string state. Element order is preserved, with the user first and the state
        // second.
        return new Pair<>(user.mapToDomain(), NetworkSubscriptionEntity.NetworkSubscriptionState.Companion.fromCode(state));
    }
}
