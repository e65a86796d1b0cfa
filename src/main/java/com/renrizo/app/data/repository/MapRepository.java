/*
 * Declares the reactive map data source: lookup of a single vehicle or hub by id, and batch
 * loading of the full inventory for several networks.
 */
package com.renrizo.app.data.repository;

import com.renrizo.app.model.aggregate.NetworkInventory;
import com.renrizo.app.domain.Hub;
import com.renrizo.app.domain.Vehicle;

import io.reactivex.Observable;

import java.util.List;

public interface MapRepository {

    Observable<Vehicle> getVehicle(int vehicleId);

    Observable<Hub> getHub(int hubId);

    Observable<List<NetworkInventory>> getNetworks(List<Integer> networkIds);
}
