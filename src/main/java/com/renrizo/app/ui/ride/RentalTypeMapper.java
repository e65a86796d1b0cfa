/*
 * Reads the screen mode of the current rentals for RideViewModel.getRentalType. A null
 * CurrentRentals maps to null rather than throwing.
 */
package com.renrizo.app.ui.ride;

import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.model.data.rentalsummary.Screen;

import kotlin.jvm.internal.Lambda;

final class RentalTypeMapper extends Lambda<Screen> implements kotlin.jvm.functions.Function1<CurrentRentals, Screen> {
    public static final RentalTypeMapper INSTANCE = new RentalTypeMapper();

    RentalTypeMapper() {
        super(1);
    }

    @Override
    public final Screen invoke(CurrentRentals currentRentals) {
        return currentRentals != null ? currentRentals.getMode() : null;
    }
}
