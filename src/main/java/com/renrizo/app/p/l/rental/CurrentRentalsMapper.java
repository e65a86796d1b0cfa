package com.renrizo.app.p.l.rental;

import com.renrizo.app.model.data.rentalsummary.CurrentRentals;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Single shared mapper from the data-layer CurrentRentals entity to the domain CurrentRentals of
 * the same simple name. The entity's own toDomain does the conversion.
 */
final class CurrentRentalsMapper implements Function1<com.renrizo.app.rentals.CurrentRentals, CurrentRentals> {
    public static final CurrentRentalsMapper INSTANCE;

    static {
        INSTANCE = new CurrentRentalsMapper();
    }

    CurrentRentalsMapper() {
    }

    @Override
    public final CurrentRentals invoke(com.renrizo.app.rentals.CurrentRentals entity) {
        Intrinsics.checkNotNullParameter(entity, "p1");
        return entity.toDomain();
    }
}
