package com.renrizo.app.ui.ride;

import com.renrizo.app.model.data.rentalsummary.RentalState;

/** Maps rental states to the case numbers used when switching over them. */
public final class RentalStatusMapping {

    /**
     * Indexed by enum ordinal and filled at class load. States not listed stay 0, which matches no
     * case.
     */
    public static final int[] SWITCH_MAP_RENTAL_STATE = new int[RentalState.values().length];

    static {
        SWITCH_MAP_RENTAL_STATE[RentalState.ENDING_RENTAL.ordinal()] = 1;
        SWITCH_MAP_RENTAL_STATE[RentalState.HOLD.ordinal()] = 2;
        SWITCH_MAP_RENTAL_STATE[RentalState.RENTED.ordinal()] = 3;
    }
}
