/*
 * Immutable pair of the current user and network, kept together so booking code can pass both as
 * one value. Equality, hashing and the text form all cover exactly these two fields.
 */
package com.renrizo.app.ui.rental.booking;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.o.j.user.User;

import kotlin.jvm.internal.Intrinsics;

public final class BookingBaseData {
    private final User user;

    private final Network network;

    /**
     * Both arguments are checked before assignment, so a null user or network throws here and the
     * getters never return null.
     */
    public BookingBaseData(User user, Network network) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(network, "network");

        this.user = user;
        this.network = network;
    }

    public final Network getNetwork() {
        return this.network;
    }

    public final User getUser() {
        return this.user;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BookingBaseData) {
                BookingBaseData that = (BookingBaseData)other;
                if (Intrinsics.areEqual(this.user, that.user) && Intrinsics.areEqual(this.network, that.network)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        User user = this.user;
        int userHash;
        if (user != null) {
            userHash = user.hashCode();
        } else {
            userHash = 0;
        }

        // Combines the two hashes as user*31 + network; for example, a user hash of 2 and a
        // network hash of 5 give 67.
        int result = userHash * 31;
        Network network = this.network;
        int networkHash = 0;
        if (network != null) {
            networkHash = network.hashCode();
        }

        return result + networkHash;
    }

    @Override
    public String toString() {
        return "BookingBaseData(user=" + this.user + ", network=" + this.network + ")";
    }
}
