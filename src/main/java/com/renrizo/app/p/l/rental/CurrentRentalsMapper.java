package com.renrizo.app.p.l.rental;

import com.renrizo.app.core.model.rental.CurrentRentals;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Single shared mapper from the data-layer CurrentRentals entity to the domain CurrentRentals of
 * the same simple name. The entity's own mapToDomain does the conversion.
 */
final class CurrentRentalsMapper extends FunctionReferenceImpl implements Function1<com.renrizo.app.data.entity.rentals.CurrentRentals, CurrentRentals> {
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
        Intrinsics.e(entity, "p1");
        return entity.mapToDomain();
    }
}
