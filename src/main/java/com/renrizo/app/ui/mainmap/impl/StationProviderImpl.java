/*
 * Holds per-network vehicles, hubs and special areas in three SparseArrays keyed by network id,
 * fills them from MapRepository.getNetworks, and answers lookups and map-filter queries from that
 * cache. Selection calls go to the repositories and report their results to one listener. Failures
 * go to handleError, handleLoadError or ignoreError, and the first two swallow any exception the
 * listener throws. addListener must run before any loading or selection method, since every result
 * path calls the listener. clear swaps in empty maps, dropping all cached networks at once.
 */
package com.renrizo.app.ui.mainmap.impl;

import android.location.Location;
import android.util.SparseArray;

import com.renrizo.app.api.exception.ApiException;
import com.renrizo.app.data.repository.MapRepository;
import com.renrizo.app.repository.rental.RentalRepository;
import com.renrizo.app.model.aggregate.NetworkInventory;
import com.renrizo.app.model.network.AreaZone;
import com.renrizo.app.domain.Hub;
import com.renrizo.app.domain.HubInfo;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ui.map.model.MapVehiclesHubsSpecialAreas;
import com.renrizo.app.ui.mainmap.map.VehicleHubManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class StationProviderImpl implements VehicleHubManager {
    private VehicleHubListener listener;
    private MapRepository stationApi;
    private RentalRepository bikeApi;
    /**
     * Vehicles per network id, the source for every vehicle lookup; bikes holds the hubs and zones
     * the special areas under the same ids.
     */
    private SparseArray<List<Vehicle>> stations = new SparseArray<>();
    private SparseArray<List<Hub>> bikes = new SparseArray<>();
    private SparseArray<List<AreaZone>> zones = new SparseArray<>();

    public StationProviderImpl(MapRepository stationApi, RentalRepository bikeApi) {
        this.stationApi = stationApi;
        this.bikeApi = bikeApi;
    }

    /**
     * put replaces what a network held before, so reloading a network overwrites its three lists
     * rather than merging them.
     */
    private void storeRegion(int networkId,
                             List<Vehicle> vehicles,
                             List<Hub> vehicleHubs,
                             List<AreaZone> specialAreas) {
        bikes.put(networkId, vehicleHubs);
        stations.put(networkId, vehicles);
        zones.put(networkId, specialAreas);
    }

    @Override
    public void addVehicle(Vehicle vehicle) {
        bikeApi.fetchVehicle(vehicle)
                .subscribe(listener::onVehicleSelected, this::handleError);
    }

    @Override
    public void addListener(VehicleHubListener listener) {
        this.listener = listener;
    }

    @Override
    public Vehicle findVehicle(int networkId, int vehicleId) {
        // An unknown network yields an empty default list, so the loop ends at once and the method
        // returns null.
        for (Vehicle v : stations.get(networkId, new ArrayList<Vehicle>())) {
            if (v.getId() == vehicleId)
                return v;
        }
        return null;
    }

    @Override
    public Vehicle findNearestVehicle(Location usrLocation, boolean freefloating) {
        if (usrLocation == null) {
            return null;
        }
        // Candidates come from getVehicles, so freefloating limits them to vehicles without a hub.
        // The first element of the sorted result is returned, or null when there are no
        // candidates.
        List<? extends HubInfo> nearest = AppUtils.sortByDistance(usrLocation, getVehicles(freefloating));
        return nearest.size() > 0 ? (Vehicle) nearest.get(0) : null;
    }

    @Override
    public void selectHub(Hub hub) {
        bikeApi.loadHubVehicles(hub)
                .subscribe(listener::onVehicleSelected, this::handleError);
    }

    @Override
    public void setSelectedIndex(int vehicleHubId) {
        // Lookup failures here and in setSelected are discarded by ignoreError, so the listener
        // hears nothing on error.
        stationApi.getHub(vehicleHubId)
                .subscribe(listener::onHubSelected, this::ignoreError);
    }

    @Override
    public void setSelected(int vehicleId) {
        stationApi.getVehicle(vehicleId)
                .subscribe(listener::onVehicleClicked, this::ignoreError);
    }

    @Override
    public void clear() {
        stations = new SparseArray<>();
        bikes = new SparseArray<>();
        zones = new SparseArray<>();
    }

    @Override
    public List<Vehicle> getVehicles(boolean freefloatingOnly) {
        List<Vehicle> allStations = new ArrayList<>();
        // SparseArray keeps its keys sorted ascending, so vehicles come out grouped by network id
        // in that order.
        for (int i = 0; i < stations.size(); i++) {
            allStations.addAll(stations.get(stations.keyAt(i)));
        }
        if (freefloatingOnly) {
            // Removal happens on the new list only; the cached per-network lists keep their
            // hub-bound vehicles.
            Iterator<Vehicle> iter = allStations.iterator();
            while (iter.hasNext()) {
                if (iter.next().getHubId() != null)
                    iter.remove();
            }
        }
        return allStations;
    }

    @Override
    public List<Hub> getHubs() {
        List<Hub> allBikeHubs = new ArrayList<>();
        for (int i = 0; i < bikes.size(); i++) {
            allBikeHubs.addAll(bikes.get(bikes.keyAt(i)));
        }
        return allBikeHubs;
    }

    @Override
    public Hub getHubAt(int id) {
        Hub hub;
        // The first network, in ascending id order, that holds a hub with this id wins;
        // getVehicleAt below scans vehicles the same way.
        for (int i = 0; i < bikes.size(); i++) {
            hub = findHub(bikes.keyAt(i), id);
            if (hub != null) {
                return hub;
            }
        }
        return null;
    }

    @Override
    public Hub findHub(int networkId, int id) {
        for (Hub hub : bikes.get(networkId, new ArrayList<Hub>())) {
            if (hub.getId() == id)
                return hub;
        }
        return null;
    }

    @Override
    public Vehicle getVehicleAt(int id) {
        Vehicle vehicle;
        for (int i = 0; i < stations.size(); i++) {
            vehicle = findVehicle(stations.keyAt(i), id);
            if (vehicle != null) {
                return vehicle;
            }
        }
        return null;
    }

    // 1: no hub or hubs of the network not loaded, 2: hub showing vehicles separately,
    // 3: collapsed hub or hub not found
    @Override
    public int indexOfVehicle(Vehicle vehicle) {
        // Example: a vehicle with hubId 7 in network 2, where hub 7 has collapseVehicles false,
        // returns 2. If that flag is true, or network 2 has no hub 7, it returns 3. With no hub
        // id, or no hubs loaded for network 2, it returns 1.
        if (vehicle == null || vehicle.getHubId() == null)
            return 1;

        int networkId = vehicle.getNetworkId();
        int hubId = vehicle.getHubId();

        List<Hub> hubs = bikes.get(networkId);
        if (hubs == null)
            return 1;
        for (Hub hub : hubs) {
            if (hub.getId() == hubId) {
                return hub.isCollapseVehicles() ? 3 : 2;
            }
        }
        return 3;
    }

    /**
     * Sorts cached items into five lists: free vehicles, vehicles at hubs shown separately,
     * collapsed hubs, separate hubs and all special areas. A vehicle at a collapsed or unknown hub
     * goes into none of them.
     */
    @Override
    public MapVehiclesHubsSpecialAreas getFilter() {
        List<Vehicle> bikeList = new ArrayList<>();
        List<Vehicle> vehiclesOnSpotsList = new ArrayList<>();
        List<Hub> hubsCollapsedList = new ArrayList<>();
        List<Hub> hubsSeparateList = new ArrayList<>();
        List<AreaZone> specialAreasList = new ArrayList<>();
        // Holds the ids of separate hubs from every network, so the vehicle pass below matches hub
        // ids across networks, not within each network.
        Set<Integer> hubIds = new HashSet<>();

        int networkId;
        Hub hub;

        for (int i = 0; i < bikes.size(); i++) {
            networkId = bikes.keyAt(i);

            for (int j = 0; j < bikes.get(networkId).size(); j++) {
                hub = bikes.get(networkId).get(j);
                if (hub.isCollapseVehicles())
                    hubsCollapsedList.add(hub);
                else {
                    hubsSeparateList.add(hub);
                    hubIds.add(hub.getId());
                }
            }
        }

        for (int i = 0; i < stations.size(); i++) {
            networkId = stations.keyAt(i);

            for (Vehicle bike  : stations.get(networkId)) {
                if (bike.getHubId() == null)
                    bikeList.add(bike);
                else if (hubIds.contains(bike.getHubId()))
                    vehiclesOnSpotsList.add(bike);
            }
        }

        for (int i = 0; i < zones.size(); i++) {
            networkId = zones.keyAt(i);
            specialAreasList.addAll(zones.get(networkId));
        }

        return new MapVehiclesHubsSpecialAreas(bikeList, vehiclesOnSpotsList,
                hubsCollapsedList, hubsSeparateList, specialAreasList);
    }

    @Override
    public List<Vehicle> getVehiclesNear(Hub hub) {
        List<Vehicle> vehicles = new ArrayList<>();
        List<Vehicle> all = stations.get(hub.getNetworkId());
        if (all != null) {
            for (Vehicle bike : all) {
                // The null check comes first, so a vehicle with no hub is skipped before its hub
                // id is compared.
                if (bike.getHubId() != null && bike.getHubId() == hub.getId()) {
                    vehicles.add(bike);
                }
            }
        }
        return vehicles;
    }

    @Override
    public Set<Integer> getSelectedIds() {
        // Union of the network ids with cached vehicles or hubs; storeRegion writes all three maps
        // together, so networks holding only special areas appear too.
        Set<Integer> ids = new HashSet<>();
        for (int i = 0; i < stations.size(); i++) {
            ids.add(stations.keyAt(i));
        }
        for (int i = 0; i < bikes.size(); i++) {
            ids.add(bikes.keyAt(i));
        }
        return ids;
    }

    @Override
    public void showVehicles(List<Integer> networkIds) {
        // An empty id list does nothing. Otherwise onEmpty fires before the request, then
        // onLoadingFinished once every inventory is stored, or onClose if loading fails.
        if (networkIds.size() > 0) {
            listener.onEmpty();
            stationApi.getNetworks(networkIds)
                    .subscribe(this::onDataLoaded, this::handleLoadError);
        }
    }

    private void onDataLoaded(List<NetworkInventory> inventories) {
        for (NetworkInventory i : inventories) {
            storeRegion(i.getNetworkId(), i.getVehicles(), i.getHubs(), i.getSpecialAreas());
        }
        listener.onLoadingFinished();
    }

    private void handleLoadError(Throwable e) {
        try {
            listener.onClose();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * An ApiException reaches onError with its message, and any other failure calls
     * onLoadingStarted. Anything the listener throws is caught and printed, so the subscriber
     * never sees it.
     */
    private void handleError(Throwable e) {
        try {
            if (e instanceof ApiException)
                listener.onError(((ApiException) e).getErrorMessage());
            else
                listener.onLoadingStarted();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Discards the failure, so the listener is never told of it.
     */
    private void ignoreError(Throwable e) {
    }
}
