package com.renrizo.app.ui.mainmap.map;

import android.location.Location;

import f.c.b.a.a.l.m0;

/**
 * Takes each new location together with a cached one; results go to the listener given through
 * setListener.
 */
public interface NavigationManager {
    void setListener(NavigationListener listener);

    void onLocationChanged(Location location, Location cachedLocation);

    interface NavigationListener {
        void onResult(m0 result);
    }
}
