package com.renrizo.app.data.repository;

import com.renrizo.app.model.aggregate.NetworkInventory;
import com.renrizo.app.domain.Hub;
import com.renrizo.app.domain.Vehicle;

import h.a.g_2;

import java.util.List;

/**
 * Read access to map data: single vehicles, single hubs and a combined inventory for each
 * requested network.
 */
public interface MapRepository {

    g_2<Vehicle> getVehicle(int vehicleId);

    g_2<Hub> getHub(int hubId);

    g_2<List<NetworkInventory>> getNetworks(List<Integer> networkIds);
}
