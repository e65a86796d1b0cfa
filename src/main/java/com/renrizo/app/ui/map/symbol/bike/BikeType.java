package com.renrizo.app.ui.map.symbol.bike;

/**
 * Sortiert alle Bike Typen nach free floating oder in einem Hub
 *
 */
public enum BikeType {
    /**
     * Selects id base 256 in BikeIconType and the free-floating small icon.
     */
    FREE_FLOATING,

    /**
     * Bikes die in einem Hub stehen
     */
    IN_HUB_NO_COLLAPSED;
}
