package com.renrizo.app.ui.ride;

import com.renrizo.app.model.network.NetworkArea;
import com.renrizo.app.model.data.rentalsummary.Rental;
import com.renrizo.app.ui.ride.model.RideBaseData;
import com.renrizo.app.ui.ride.model.RideNetworkAreas;
import com.renrizo.app.ui.ride.model.RideRentalSelected;

import j.y.b.q;
import j.y.c.l_2;

import java.util.List;

/**
 * Combines the network areas with whether the selected rental may ride. details, its network,
 * rideRentals and selectedRental are used without null checks.
 */
final class RideStateCombiner extends l_2
        implements q<RideBaseData, List<? extends Rental>, RideRentalSelected, RideNetworkAreas> {
    public static final RideStateCombiner INSTANCE = new RideStateCombiner();

    RideStateCombiner() {
        super(3);
    }

    @Override
    public final RideNetworkAreas b(RideBaseData details, List<? extends Rental> rideRentals,
            RideRentalSelected selectedRental) {
        List<NetworkArea> areas = details.getNetwork().getAreas();
        Rental selected = null;
        // If the selected id isn't among the rentals, riding stays allowed and the areas are still
        // returned.
        for (Rental item : rideRentals) {
            if (item.id() == selectedRental.getRentalId()) {
                selected = item;
                break;
            }
        }
        // Riding is allowed unless the selected rental says otherwise
        boolean allowed = true;
        if (selected != null) {
            Rental.Ride ride = selected.getRide();
            if (ride != null) {
                allowed = ride.getAllowedRide();
            }
        }
        return new RideNetworkAreas(areas, allowed);
    }
}
