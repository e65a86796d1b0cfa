/*
 * Contract that a root screen fragment implements so the activity can pull its rentals, vehicles,
 * stations and location and ask it to refresh.
 */
package com.renrizo.app.ui.main;

import android.location.Location;

import com.renrizo.app.domain.Hub;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.model.network.Network;

import java.util.List;

public interface MainFragment {
    MainData getMainData();

    interface MainData {
        List<Network> getRentals();

        List<Network> getSupportRentals();

        List<Hub> getVehicles();

        List<Vehicle> getStations(boolean filterEnabledStations);

        Location getLocation();

        void refresh();
    }
}
