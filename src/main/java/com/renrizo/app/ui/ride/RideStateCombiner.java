/*
 * Builds the ride state from the network areas in the base data and a flag for the selected
 * rental. The flag is taken from the first ride rental whose id matches the selection.
 */
package com.renrizo.app.ui.ride;

import com.renrizo.app.model.network.NetworkArea;
import com.renrizo.app.model.data.rentalsummary.Rental;
import com.renrizo.app.ui.ride.model.RideBaseData;
import com.renrizo.app.ui.ride.model.RideNetworkAreas;
import com.renrizo.app.ui.ride.model.RideRentalSelected;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class RideStateCombiner extends Lambda<RideNetworkAreas>
        implements Function3<RideBaseData, List<? extends Rental>, RideRentalSelected, RideNetworkAreas> {
    public static final RideStateCombiner INSTANCE = new RideStateCombiner();

    RideStateCombiner() {
        super(3);
    }

    @Override
    public final RideNetworkAreas invoke(RideBaseData details, List<? extends Rental> rideRentals,
            RideRentalSelected selectedRental) {
        List<NetworkArea> areas = details.getNetwork().getAreas();
        Rental selected = null;
        for (Rental item : rideRentals) {
            if (item.getId() == selectedRental.getRentalId()) {
                selected = item;
                break;
            }
        }
        // Riding is allowed unless the selected rental says otherwise
        boolean allowed = true;
        // Example: if the selection is rental 4 and rental 4 has a ride reporting outside the
        // area, the flag is false. If no rental matches, or the match has no ride, the flag stays
        // true.
        if (selected != null) {
            Rental.Ride ride = selected.getRide();
            if (ride != null) {
                allowed = ride.isInsideArea();
            }
        }
        return new RideNetworkAreas(areas, allowed);
    }
}
