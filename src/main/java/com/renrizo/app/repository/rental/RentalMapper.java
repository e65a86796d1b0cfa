package com.renrizo.app.repository.rental;

import com.renrizo.app.model.data.rentalsummary.Rental;
import com.renrizo.app.rentals.RentalEntity;

import j.y.b.l_2;
import j.y.c.j_2;
import j.y.c.k_2;

/**
 * Turns the RentalEntity returned by unlockRental into a Rental for startRental; one shared
 * instance.
 */
final class RentalMapper extends j_2 implements l_2<RentalEntity, Rental> {
    public static final RentalMapper instance = new RentalMapper();

    RentalMapper() {
        super(1, RentalEntity.class, "mapToDomain", "mapToDomain()Lcom/renrizo/app/core/model/rental/Rental;", 0);
    }

    @Override
    public final Rental d(RentalEntity p1) {
        k_2.e(p1, "p1");

        return p1.mapToDomain();
    }
}
