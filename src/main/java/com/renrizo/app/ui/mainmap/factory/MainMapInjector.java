/*
 * Declares the single hook that supplies a MainMapFragment's dependencies.
 */
package com.renrizo.app.ui.mainmap.factory;

import com.renrizo.app.ui.mainmap.map.MainMapFragment;

public interface MainMapInjector {
    void inject(MainMapFragment mapFragment);
}
