/*
 * Bundles an auth token, a user and that user's current rentals into one immutable value. All
 * three must be non-null at construction and are kept by reference. Equality and hashing compare
 * every part through its own `equals` and `hashCode`, so a changed token alone makes two bundles
 * unequal even for the same user and rentals.
 */
package com.renrizo.app.model.aggregate;

import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.o.j.token.Token;
import com.renrizo.app.o.j.user.User;

import kotlin.jvm.internal.Intrinsics;

public final class TokenUserRentals {
    private final Token token;
    private final User user;
    private final CurrentRentals currentRentals;

    public final Token getToken() {
        return this.token;
    }

    public final User getUser() {
        return this.user;
    }

    public final CurrentRentals getCurrentRentals() {
        return this.currentRentals;
    }

    /**
     * Each argument goes through the Kotlin null check before assignment, so a null aborts
     * construction and no partly built object is ever returned.
     */
    public TokenUserRentals(Token token, User user, CurrentRentals currentRentals) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(currentRentals, "currentRentals");
        this.token = token;
        this.user = user;
        this.currentRentals = currentRentals;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TokenUserRentals) {
                TokenUserRentals that = (TokenUserRentals)other;
                // All three parts must match. Two bundles for the same user but with different
                // token objects are unequal unless `Token.equals` treats them as equal.
                if (Intrinsics.areEqual(this.token, that.token) && Intrinsics.areEqual(this.user, that.user) && Intrinsics.areEqual(this.currentRentals, that.currentRentals)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Combines token, user and rentals hashes in that order. For example, hashes 4, 5 and 6 give
     * (4*31+5)*31+6 = 4005.
     */
    @Override
    public int hashCode() {
        Token tokenValue = this.token;
        int rentalsHash = 0;
        int fieldHash;
        if (tokenValue != null) {
            fieldHash = tokenValue.hashCode();
        } else {
            fieldHash = 0;
        }

        int result = fieldHash * 31;
        User userValue = this.user;
        if (userValue != null) {
            fieldHash = userValue.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        CurrentRentals rentalsValue = this.currentRentals;
        if (rentalsValue != null) {
            rentalsHash = rentalsValue.hashCode();
        }

        return result + rentalsHash;
    }

    @Override
    public String toString() {
        return "TokenUserCurrentRentals(token=" + this.token + ", user=" + this.user + ", currentRentals=" + this.currentRentals + ")";
    }
}
