/*
 * Stateless shared mapper that converts the rental entity returned when a rental hold is extended
 * into a domain rental via mapToDomain.
 */
package com.renrizo.app.data.repository.map;

import com.renrizo.app.model.data.rentalsummary.Rental;
import com.renrizo.app.rentals.RentalEntity;

import kotlin.jvm.functions.Function1;

final class RentalMapper implements Function1<RentalEntity, Rental> {
    public static final RentalMapper INSTANCE = new RentalMapper();

    RentalMapper() {
    }

    @Override
    public final Rental invoke(RentalEntity p1) {
        return p1.mapToDomain();
    }
}
