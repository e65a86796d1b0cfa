/*
 * Supplies VehicleHubManager instances by resolving both repositories from their providers and
 * passing them to MapModule, then rejecting a null result with Dagger's check. The static create
 * and provide methods mirror the constructor and get, for callers that hold either providers or
 * plain values.
 */
package com.renrizo.app.ui.mainmap.factory;

import com.renrizo.app.data.repository.MapRepository;
import com.renrizo.app.repository.rental.RentalRepository;
import com.renrizo.app.ui.mainmap.map.VehicleHubManager;

public final class StationProviderFactory implements javax.inject.Provider<VehicleHubManager> {
    private final MapModule module;
    /**
     * Yields the MapRepository passed as the first repository argument; prefsProvider below yields
     * the RentalRepository passed second.
     */
    private final javax.inject.Provider<MapRepository> dataProvider;
    private final javax.inject.Provider<RentalRepository> prefsProvider;

    public StationProviderFactory(MapModule module,
                                  javax.inject.Provider<MapRepository> dataProvider,
                                  javax.inject.Provider<RentalRepository> prefsProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public VehicleHubManager get() {
        // Both repositories are fetched anew on each call, and the argument order must stay
        // MapRepository then RentalRepository to match provideStationProvider.
        return provideStationProvider(module, dataProvider.get(), prefsProvider.get());
    }

    public static StationProviderFactory create(MapModule module, javax.inject.Provider<MapRepository> dataProvider,
                                         javax.inject.Provider<RentalRepository> prefsProvider) {
        return new StationProviderFactory(module, dataProvider, prefsProvider);
    }

    public static VehicleHubManager provideStationProvider(MapModule module, MapRepository api, RentalRepository bikeApi) {
        VehicleHubManager provider = module.provideStationProvider(api, bikeApi);
        dagger.internal.Preconditions.checkNotNullFromProvides(provider);
        return provider;
    }
}
