/*
 * Converts a RentalEntity to a domain Rental by calling its mapToDomain, after rejecting null.
 * startRental maps the service result through the shared instance.
 */
package com.renrizo.app.repository.rental;

import com.renrizo.app.model.data.rentalsummary.Rental;
import com.renrizo.app.rentals.RentalEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class RentalMapper implements Function1<RentalEntity, Rental> {
    public static final RentalMapper instance = new RentalMapper();

    RentalMapper() {
    }

    @Override
    public final Rental invoke(RentalEntity p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");

        return p1.mapToDomain();
    }
}
