/*
 * RxJava mapper that unpacks a triple of UserEntity, TokenEntity and state code, then builds a
 * UserTokenSubscription from their domain forms.
 */
package com.renrizo.app.data;

import com.renrizo.app.model.aggregate.UserTokenSubscription;
import com.renrizo.app.auth.TokenEntity;
import com.renrizo.app.model.subscription.NetworkSubscriptionEntity;
import com.renrizo.app.user.UserEntity;

import io.reactivex.functions.Function;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

final class SubscriptionResultMapper<T,R> implements Function<Triple<UserEntity,TokenEntity,String>, UserTokenSubscription> {
    public static final SubscriptionResultMapper INSTANCE = new SubscriptionResultMapper();
    @Override
    public UserTokenSubscription apply(Triple<UserEntity,TokenEntity,String> triple) {
        // Rejects a null triple with NullPointerException.
        Intrinsics.checkNotNullParameter(triple, "<name for destructuring parameter 0>");
        UserEntity userEntity = triple.component1();
        TokenEntity tokenEntity = triple.component2();
        String subscriptionState = triple.component3();
        // The user is mapped with mapToDomain, the token with toOAuthToken, and the code is
        // resolved by fromCode; a null user or token throws here.
        return new UserTokenSubscription(userEntity.mapToDomain(), tokenEntity.toOAuthToken(), NetworkSubscriptionEntity.NetworkSubscriptionState.Companion.fromCode(subscriptionState));
    }
}
