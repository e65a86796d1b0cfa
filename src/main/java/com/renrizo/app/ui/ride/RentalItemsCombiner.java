/*
 * Turns the ride rentals into map symbols and marks the one whose id equals the selected rental
 * id. Rentals whose vehicle has no location are dropped first, so they never get a symbol. Output
 * order follows the input list.
 */
package com.renrizo.app.ui.ride;

import com.renrizo.app.model.data.rentalsummary.Rental;
import com.renrizo.app.ui.ride.model.RideRentalSelected;
import com.renrizo.app.ui.ride.model.RideVehicleSymbol;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

final class RentalItemsCombiner extends Lambda<List<? extends RideVehicleSymbol>>
        implements Function2<List<? extends Rental>, RideRentalSelected, List<? extends RideVehicleSymbol>> {
    public static final RentalItemsCombiner INSTANCE = new RentalItemsCombiner();

    RentalItemsCombiner() {
        super(2);
    }

    @Override
    public final List<RideVehicleSymbol> invoke(List<? extends Rental> rentals, RideRentalSelected selectedRental) {
        List<Rental> filtered = new ArrayList<>();
        for (Rental element : rentals) {
            if (element.getVehicle().getLocation() != null) {
                filtered.add(element);
            }
        }

        List<RideVehicleSymbol> mapped = new ArrayList<>(filtered.size());
        for (Rental rental : filtered) {
            // Example: rentals 5 (located) and 7 (no location) with selected id 5 give one symbol,
            // for 5, flagged as selected. selectedRental is dereferenced only here, so it must be
            // non-null whenever any rental has a location.
            mapped.add(new RideVehicleSymbol(rental, rental.getId() == selectedRental.getRentalId()));
        }

        return mapped;
    }
}
