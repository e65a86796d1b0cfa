/*
 * Names three screens: MAIN, BOOKING and RIDE.
 */
package com.renrizo.app.model.data.rentalsummary;

public enum Screen {
    MAIN,
    BOOKING,
    RIDE
}
