/*
 * Adapts MapModule's marker builder to a javax.inject Provider. get delegates to the static
 * method, which asks the module for an instance and passes it through Dagger's
 * checkNotNullFromProvides, so a null result fails there instead of later.
 */
package com.renrizo.app.ui.mainmap.factory;

import com.renrizo.app.ui.mainmap.map.NetworkManager;

public final class MarkerProviderFactory implements javax.inject.Provider<NetworkManager> {
    private final MapModule module;

    public MarkerProviderFactory(MapModule module) {
        this.module = module;
    }

    @Override
    public NetworkManager get() {
        return provideMarkerProvider(module);
    }

    public static MarkerProviderFactory create(MapModule module) {
        return new MarkerProviderFactory(module);
    }

    public static NetworkManager provideMarkerProvider(MapModule module) {
        NetworkManager provider = module.provideMarkerProvider();
        dagger.internal.Preconditions.checkNotNullFromProvides(provider);
        return provider;
    }
}
