/*
 * Lists the eight states a rental can be in, UNKNOWN first.
 */
package com.renrizo.app.model.data.rentalsummary;

public enum RentalState {
    UNKNOWN,
    AVAILABLE,
    BOOKED,
    CANCELING,
    UNLOCKING,
    RENTED,
    HOLD,
    ENDING_RENTAL
}
