/*
 * Bundles a user, a token and a network subscription state into one immutable value. The
 * constructor requires all three to be non-null. `equals` and `hashCode` cover every field in
 * declaration order, so instances that differ only in subscription state are unequal and usually
 * hash differently.
 */
package com.renrizo.app.model.aggregate;

import com.renrizo.app.model.network.NetworkSubscription;
import com.renrizo.app.o.j.token.Token;
import com.renrizo.app.o.j.user.User;

import kotlin.jvm.internal.Intrinsics;

public final class UserTokenSubscription {
    private final User user;
    private final Token token;
    private final NetworkSubscription.SubscriptionState subscriptionState;

    public final User getUser() {
        return this.user;
    }

    public final Token getToken() {
        return this.token;
    }

    public final NetworkSubscription.SubscriptionState getSubscriptionState() {
        return this.subscriptionState;
    }

    /**
     * The subscription state must be supplied. A null state makes the Kotlin check throw just as a
     * null user or token does.
     */
    public UserTokenSubscription(User user, Token token, NetworkSubscription.SubscriptionState subscriptionState) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(subscriptionState, "subscriptionState");
        this.user = user;
        this.token = token;
        this.subscriptionState = subscriptionState;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UserTokenSubscription) {
                UserTokenSubscription that = (UserTokenSubscription)other;
                // The subscription state is compared with null-safe `equals` like the other two
                // fields.
                if (Intrinsics.areEqual(this.user, that.user) && Intrinsics.areEqual(this.token, that.token) && Intrinsics.areEqual(this.subscriptionState, that.subscriptionState)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Combines user, token and state hashes with multiplier 31. For example, hashes 1, 1 and 7
     * give (1*31+1)*31+7 = 999.
     */
    @Override
    public int hashCode() {
        User userValue = this.user;
        int stateHash = 0;
        int fieldHash;
        if (userValue != null) {
            fieldHash = userValue.hashCode();
        } else {
            fieldHash = 0;
        }

        int result = fieldHash * 31;
        Token tokenValue = this.token;
        if (tokenValue != null) {
            fieldHash = tokenValue.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        NetworkSubscription.SubscriptionState stateValue = this.subscriptionState;
        if (stateValue != null) {
            stateHash = stateValue.hashCode();
        }

        return result + stateHash;
    }

    @Override
    public String toString() {
        return "UserTokenSubscriptionState(user=" + this.user + ", token=" + this.token + ", subscriptionState=" + this.subscriptionState + ")";
    }
}
