/*
 * Maps a NetworkDetailsEntity to its subscription state string for use in an RxJava chain, and
 * replaces a missing state with an empty string.
 */
package com.renrizo.app.data;

import com.renrizo.app.model.subscription.NetworkDetailsEntity;

import io.reactivex.functions.Function;

final class NullToEmptyNameMapper<T,R> implements Function<NetworkDetailsEntity, String> {
    public static final NullToEmptyNameMapper INSTANCE = new NullToEmptyNameMapper();
    @Override
    public String apply(NetworkDetailsEntity it) {
        String subscriptionState = it.getSubscriptionState();
        // This is needed because an RxJava 2 mapper may not return null.
        if(subscriptionState == null) {
            subscriptionState = "";
        }
        return subscriptionState;
    }
}
