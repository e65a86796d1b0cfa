package com.renrizo.app.ui.mainmap.factory;

import com.renrizo.app.data.repository.MapRepository;
import com.renrizo.app.repository.rental.RentalRepository;
import com.renrizo.app.ui.mainmap.map.VehicleHubManager;

/**
 * Wraps MapModule.provideStationProvider and draws both repositories from their sources on each
 * get.
 */
public final class StationProviderFactory implements i.a.a<VehicleHubManager> {
    private final MapModule module;
    private final i.a.a<MapRepository> dataProvider;
    private final i.a.a<RentalRepository> prefsProvider;

    public StationProviderFactory(MapModule module,
                                  i.a.a<MapRepository> dataProvider,
                                  i.a.a<RentalRepository> prefsProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.prefsProvider = prefsProvider;
    }

    /**
     * dataProvider must be passed first, because its MapRepository becomes stationApi and the
     * RentalRepository from prefsProvider becomes bikeApi. Each call creates a new
     * StationProviderImpl with empty maps.
     */
    @Override
    public VehicleHubManager get() {
        return provideStationProvider(module, dataProvider.get(), prefsProvider.get());
    }

    public static StationProviderFactory create(MapModule module, i.a.a<MapRepository> dataProvider,
                                         i.a.a<RentalRepository> prefsProvider) {
        return new StationProviderFactory(module, dataProvider, prefsProvider);
    }

    /**
     * Static form of the same call, for callers that already hold both repositories.
     */
    public static VehicleHubManager provideStationProvider(MapModule module, MapRepository api, RentalRepository bikeApi) {
        VehicleHubManager provider = module.provideStationProvider(api, bikeApi);
        g.a.b.d(provider);
        return provider;
    }
}
