package com.renrizo.app.ui.ride;

import com.renrizo.app.payment2.PaymentPlan;
import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.ui.ride.model.RideBaseData;
import com.renrizo.app.ui.ride.model.RideScanToUnlockState;

import j.y.b.p;
import j.y.c.l_2;

/**
 * Scan to unlock flag, plus whether another rental may start. All rentals are counted, not only
 * those of the ride screen.
 */
final class RideOptionsCombiner extends l_2 implements p<RideBaseData, CurrentRentals, RideScanToUnlockState> {
    public static final RideOptionsCombiner INSTANCE = new RideOptionsCombiner();

    RideOptionsCombiner() {
        super(2);
    }

    @Override
    public final RideScanToUnlockState c(RideBaseData rideBaseData, CurrentRentals currentRentals) {
        PaymentPlan paymentPlan = rideBaseData.getNetwork().getSettings().getPaymentPlan();
        // Without a payment plan there is no limit on the number of rentals
        boolean rentalAllowed = paymentPlan == null
                || currentRentals.getAllRentals().size() < paymentPlan.getMaxRentals();
        return new RideScanToUnlockState(rideBaseData.getNetwork().getSettings().getScanToUnlock(), rentalAllowed);
    }
}
