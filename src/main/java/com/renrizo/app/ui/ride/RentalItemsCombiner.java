package com.renrizo.app.ui.ride;

import com.renrizo.app.model.data.rentalsummary.Rental;
import com.renrizo.app.ui.ride.model.RideRentalSelected;
import com.renrizo.app.ui.ride.model.RideVehicleSymbol;

import j.y.b.p;
import j.y.c.l_2;

import java.util.ArrayList;
import java.util.List;

/**
 * One map symbol per rental whose vehicle has a known location. Rentals without one get no symbol.
 */
final class RentalItemsCombiner extends l_2
        implements p<List<? extends Rental>, RideRentalSelected, List<? extends RideVehicleSymbol>> {
    public static final RentalItemsCombiner INSTANCE = new RentalItemsCombiner();

    RentalItemsCombiner() {
        super(2);
    }

    @Override
    public final List<RideVehicleSymbol> c(List<? extends Rental> rentals, RideRentalSelected selectedRental) {
        List<Rental> filtered = new ArrayList<>();
        for (Rental element : rentals) {
            if (element.getVehicle().getLastKnownLocation() != null) {
                filtered.add(element);
            }
        }

        List<RideVehicleSymbol> mapped = new ArrayList<>(filtered.size());
        for (Rental rental : filtered) {
            // A symbol is marked selected when its rental id equals the selected id. Otherwise it
            // stays unselected.
            mapped.add(new RideVehicleSymbol(rental, rental.id() == selectedRental.getRentalId()));
        }

        return mapped;
    }
}
