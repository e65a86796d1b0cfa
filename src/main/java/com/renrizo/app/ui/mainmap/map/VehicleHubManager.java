/*
 * Declares lookup and selection over the map's vehicles and hubs. Listeners added with addListener
 * hear loading start and finish, empty and error results, vehicle and hub selection, vehicle
 * clicks, and close. Vehicles and hubs are reached by list index, by id plus a trait set code, or
 * by nearness to a Location or a Hub. showVehicles takes a List of Integer ids, the same shape
 * NetworkManager.getNetworkIds returns.
 */
package com.renrizo.app.ui.mainmap.map;

import android.location.Location;

import com.renrizo.app.domain.Hub;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.ui.map.model.MapVehiclesHubsSpecialAreas;

import java.util.List;
import java.util.Set;

public interface VehicleHubManager {
    void addListener(VehicleHubListener listener);

    void setSelectedIndex(int i);

    int indexOfVehicle(Vehicle vehicle);

    Vehicle getVehicleAt(int index);

    Hub getHubAt(int index);

    Set<Integer> getSelectedIds();

    void setSelected(int id);

    Vehicle findNearestVehicle(Location location, boolean active);

    Vehicle findVehicle(int id, int traitSetCode);

    Hub findHub(int id, int traitSetCode);

    void selectHub(Hub hub);

    void showVehicles(List<Integer> networkIds);

    void clear();

    MapVehiclesHubsSpecialAreas getFilter();

    List<Vehicle> getVehiclesNear(Hub hub);

    List<Hub> getHubs();

    List<Vehicle> getVehicles(boolean active);

    void addVehicle(Vehicle vehicle);

    interface VehicleHubListener {
        void onLoadingStarted();

        void onEmpty();

        void onError(String msg);

        void onVehicleSelected(Vehicle vehicle);

        void onHubSelected(Hub hub);

        void onVehicleClicked(Vehicle vehicle);

        void onClose();

        void onLoadingFinished();
    }
}
