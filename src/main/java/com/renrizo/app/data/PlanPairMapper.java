/*
 * Converts a pair of UserEntity and subscription state code into a pair of domain User and
 * SubscriptionState. The shared INSTANCE keeps no state.
 */
package com.renrizo.app.data;

import com.renrizo.app.model.network.NetworkSubscription;
import com.renrizo.app.o.j.user.User;
import com.renrizo.app.model.subscription.NetworkSubscriptionEntity;
import com.renrizo.app.user.UserEntity;

import io.reactivex.functions.Function;

import kotlin.Pair;

final class PlanPairMapper<T, R> implements Function<Pair<UserEntity, String>, Pair<User, NetworkSubscription.SubscriptionState>> {
    public static final PlanPairMapper INSTANCE = new PlanPairMapper();

    PlanPairMapper() {
    }

    public final Pair<User, NetworkSubscription.SubscriptionState> apply(Pair<UserEntity, String> userAndState) {
        UserEntity user = userAndState.component1();
        String state = userAndState.component2();
        // The user goes through mapToDomain, and the string code goes through the companion
        // fromCode of NetworkSubscriptionState. The output pair keeps the user first and the state
        // second, like the input.
        return new Pair<>(user.mapToDomain(), NetworkSubscriptionEntity.NetworkSubscriptionState.Companion.fromCode(state));
    }
}
