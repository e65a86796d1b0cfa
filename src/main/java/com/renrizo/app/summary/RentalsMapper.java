package com.renrizo.app.summary;

import kotlin.jvm.functions.Function1;

import com.renrizo.app.model.data.rentalsummary.CurrentRentals;

/**
 * Maps the data-layer CurrentRentals entity to the domain CurrentRentals. The two types share a
 * simple name, so the fully qualified names keep them apart.
 */
final class RentalsMapper implements Function1<com.renrizo.app.rentals.CurrentRentals, CurrentRentals> {
    public static final RentalsMapper INSTANCE = new RentalsMapper();

    RentalsMapper() {
    }

    @Override
    public final CurrentRentals invoke(com.renrizo.app.rentals.CurrentRentals currentRentals) {
        return currentRentals.toDomain();
    }
}
