package com.renrizo.app.p.l.rental;

import com.renrizo.app.core.model.rental.CurrentRentals;

import j.y.b.l_2;
import j.y.c.j_2;
import j.y.c.k_2;

/**
 * Single shared mapper from the data-layer CurrentRentals entity to the domain CurrentRentals of
 * the same simple name. The entity's own mapToDomain does the conversion.
 */
final class CurrentRentalsMapper extends j_2 implements l_2<com.renrizo.app.data.entity.rentals.CurrentRentals, CurrentRentals> {
    public static final CurrentRentalsMapper INSTANCE;

    static {
        CurrentRentalsMapper mapper = new CurrentRentalsMapper();
        INSTANCE = mapper;
    }

    CurrentRentalsMapper() {
        super(1, com.renrizo.app.data.entity.rentals.CurrentRentals.class, "mapToDomain", "mapToDomain()Lcom/renrizo/app/core/model/rental/CurrentRentals;", 0);
    }

    @Override
    public final CurrentRentals d(com.renrizo.app.data.entity.rentals.CurrentRentals entity) {
        k_2.e(entity, "p1");
        return entity.mapToDomain();
    }
}
