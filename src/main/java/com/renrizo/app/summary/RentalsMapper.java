package com.renrizo.app.summary;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import com.renrizo.app.core.model.rental.CurrentRentals;

/**
 * Maps the data-layer CurrentRentals entity to the domain CurrentRentals. The two types share a
 * simple name, so the fully qualified names keep them apart.
 */
final class RentalsMapper extends FunctionReferenceImpl implements Function1<com.renrizo.app.data.entity.rental.CurrentRentals, CurrentRentals> {
    public static final RentalsMapper INSTANCE = new RentalsMapper();

    RentalsMapper() {
        super(1, com.renrizo.app.data.entity.rental.CurrentRentals.class, "mapToDomain", "mapToDomain()Lcom/renrizo/app/core/model/rental/CurrentRentals;", 0);
    }

    @Override
    public final CurrentRentals invoke(com.renrizo.app.data.entity.rental.CurrentRentals currentRentals) {
        return currentRentals.mapToDomain();
    }
}
