package com.renrizo.app.domain;

import android.location.Location;

/**
 * Represents address that can be resolved to geo-location
 */
public interface Locatable {
    /**
     * Implementations may return a null location; Street does when coordinates are missing.
     */
    String getAddress();

    Location getLocation();
}
