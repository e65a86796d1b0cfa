/*
 * Maps a pair of UserEntity and raw state string to a pair of domain User and SubscriptionState.
 * It is used through one stateless shared INSTANCE.
 */
package com.renrizo.app.data;

import com.renrizo.app.model.network.NetworkSubscription;
import com.renrizo.app.o.j.user.User;
import com.renrizo.app.model.subscription.NetworkSubscriptionEntity;
import com.renrizo.app.user.UserEntity;

import io.reactivex.functions.Function;

import kotlin.Pair;

final class ProductPairMapper<T, R> implements Function<Pair<UserEntity, String>, Pair<User, NetworkSubscription.SubscriptionState>> {
    public static final ProductPairMapper INSTANCE = new ProductPairMapper();

    ProductPairMapper() {
    }

    public final Pair<User, NetworkSubscription.SubscriptionState> apply(Pair<UserEntity, String> userAndState) {
        UserEntity user = userAndState.component1();
        String state = userAndState.component2();
        // The user is converted with mapToDomain, and the state code is resolved by
        // NetworkSubscriptionState's companion fromCode. The output keeps the input's user-first,
        // state-second order.
        return new Pair<>(user.mapToDomain(), NetworkSubscriptionEntity.NetworkSubscriptionState.Companion.fromCode(state));
    }
}
