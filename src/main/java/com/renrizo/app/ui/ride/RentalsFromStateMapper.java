package com.renrizo.app.ui.ride;

import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.model.data.rentalsummary.Rental;
import com.renrizo.app.model.data.rentalsummary.Screen;

import j.y.c.l_2;

import java.util.List;

/**
 * Maps current rentals to the rentals of the ride screen. A null input gives null, and rentalsLive
 * builds on this mapper.
 */
final class RentalsFromStateMapper extends l_2
        implements j.y.b.l_2<CurrentRentals, List<? extends Rental>> {
    public static final RentalsFromStateMapper INSTANCE = new RentalsFromStateMapper();

    RentalsFromStateMapper() {
        super(1);
    }

    @Override
    public final List<Rental> d(CurrentRentals currentRentals) {
        return currentRentals != null ? currentRentals.getRentals(Screen.RIDE) : null;
    }
}
