/*
 * Reduces the current rentals to the list that filterByMode returns for Screen.RIDE. RideViewModel
 * builds rentalsLive from this, so every rental-derived stream there works on that list only. A
 * null input gives null.
 */
package com.renrizo.app.ui.ride;

import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.model.data.rentalsummary.Rental;
import com.renrizo.app.model.data.rentalsummary.Screen;

import kotlin.jvm.internal.Lambda;

import java.util.List;

final class RentalsFromStateMapper extends Lambda<List<? extends Rental>>
        implements kotlin.jvm.functions.Function1<CurrentRentals, List<? extends Rental>> {
    public static final RentalsFromStateMapper INSTANCE = new RentalsFromStateMapper();

    RentalsFromStateMapper() {
        super(1);
    }

    @Override
    public final List<Rental> invoke(CurrentRentals currentRentals) {
        return currentRentals != null ? currentRentals.filterByMode(Screen.RIDE) : null;
    }
}
