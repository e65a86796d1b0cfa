/*
 * Two sizes, SMALL and BIG, that a RideRacks value carries for its whole rack list.
 */
package com.renrizo.app.ui.ride.model;

public enum SymbolSize {
    SMALL,
    BIG
}
