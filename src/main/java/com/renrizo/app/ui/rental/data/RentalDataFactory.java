package com.renrizo.app.ui.rental.data;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.o.j.user.User;
import com.renrizo.app.ui.rental.booking.BookingBaseData;

import j.y.b.p;
import j.y.c.j_2;
import j.y.c.k_2;

/**
 * Builds BookingBaseData from a user and a network. It holds no state, so one shared instance
 * serves every caller.
 */
final class RentalDataFactory extends j_2 implements p<User, Network, BookingBaseData> {

    public static final RentalDataFactory instance = new RentalDataFactory();

    RentalDataFactory() {
        // Arity 2, the target class and the "<init>" signature describe a reference to the
        // two-argument BookingBaseData constructor.
        super(2, BookingBaseData.class, "<init>",
                "<init>(Lcom/renrizo/app/core/model/user/User;Lcom/renrizo/app/core/model/network/Network;)V",
                0);
    }

    @Override
    public final BookingBaseData c(User user, Network network) {
        k_2.e(user, "p1");
        k_2.e(network, "p2");
        return new BookingBaseData(user, network);
    }
}
