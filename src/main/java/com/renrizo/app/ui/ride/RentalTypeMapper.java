package com.renrizo.app.ui.ride;

import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.model.data.rentalsummary.Screen;

import j.y.c.l_2;

/**
 * Maps current rentals to their screen. A null input yields null instead of a screen.
 */
final class RentalTypeMapper extends l_2 implements j.y.b.l_2<CurrentRentals, Screen> {
    public static final RentalTypeMapper INSTANCE = new RentalTypeMapper();

    RentalTypeMapper() {
        super(1);
    }

    @Override
    public final Screen d(CurrentRentals currentRentals) {
        return currentRentals != null ? currentRentals.getScreen() : null;
    }
}
