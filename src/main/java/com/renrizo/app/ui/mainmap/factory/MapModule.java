/*
 * Builds the map screen's three managers as concrete implementations typed by their interfaces,
 * and the provider factories below call it for each instance. Every method returns a new object,
 * so nothing is shared between calls. Only the route and station builders need inputs, which they
 * pass straight to the constructors.
 */
package com.renrizo.app.ui.mainmap.factory;

import android.content.Context;

import com.renrizo.app.data.repository.MapRepository;
import com.renrizo.app.repository.rental.RentalRepository;
import com.renrizo.app.ui.mainmap.map.NavigationManager;
import com.renrizo.app.ui.mainmap.map.NetworkManager;
import com.renrizo.app.ui.mainmap.map.VehicleHubManager;
import com.renrizo.app.ui.mainmap.impl.MarkerProviderImpl;
import com.renrizo.app.ui.mainmap.impl.RouteProviderImpl;
import com.renrizo.app.ui.mainmap.impl.StationProviderImpl;

public class MapModule {
    public NavigationManager provideRouteProvider(Context context) {
        return new RouteProviderImpl(context);
    }

    public NetworkManager provideMarkerProvider() {
        return new MarkerProviderImpl();
    }

    public VehicleHubManager provideStationProvider(MapRepository stationApi,
                                                    RentalRepository bikeApi) {
        return new StationProviderImpl(stationApi, bikeApi);
    }
}
