/*
 * Builds a BookingBaseData from a user and a network, and serves as the combiner when those two
 * values are zipped together.
 */
package com.renrizo.app.ui.rental.data;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.o.j.user.User;
import com.renrizo.app.ui.rental.booking.BookingBaseData;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

final class RentalDataFactory implements Function2<User, Network, BookingBaseData> {

    /**
     * The factory keeps no state, so one shared instance serves every caller.
     */
    public static final RentalDataFactory instance = new RentalDataFactory();

    RentalDataFactory() {
    }

    @Override
    public final BookingBaseData invoke(User user, Network network) {
        // A null argument throws here, with the Kotlin-style names p1 and p2 in the message.
        Intrinsics.checkNotNullParameter(user, "p1");
        Intrinsics.checkNotNullParameter(network, "p2");
        return new BookingBaseData(user, network);
    }
}
