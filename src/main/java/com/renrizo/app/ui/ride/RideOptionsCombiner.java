/*
 * Builds the scan-to-unlock controls state for RideViewModel.getRackControls. It combines whether
 * the network's details support scan to unlock with whether the current rental count still allows
 * starting another rental.
 */
package com.renrizo.app.ui.ride;

import com.renrizo.app.payment2.PaymentPlan;
import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.ui.ride.model.RideBaseData;
import com.renrizo.app.ui.ride.model.RideScanToUnlockState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class RideOptionsCombiner extends Lambda<RideScanToUnlockState> implements Function2<RideBaseData, CurrentRentals, RideScanToUnlockState> {
    public static final RideOptionsCombiner INSTANCE = new RideOptionsCombiner();

    RideOptionsCombiner() {
        super(2);
    }

    @Override
    public final RideScanToUnlockState invoke(RideBaseData rideBaseData, CurrentRentals currentRentals) {
        // Example: a plan whose maximum is 2 gives true with 1 current rental and false with 2.
        // The network and its details must be non-null, since both calls dereference them.
        PaymentPlan paymentPlan = rideBaseData.getNetwork().getDetails().getPaymentPlan();
        // Without a payment plan there is no limit on the number of rentals
        boolean rentalAllowed = paymentPlan == null
                || currentRentals.getItems().size() < paymentPlan.getMaxRentalsNumber();
        return new RideScanToUnlockState(rideBaseData.getNetwork().getDetails().hasScanToUnlockSupport(), rentalAllowed);
    }
}
