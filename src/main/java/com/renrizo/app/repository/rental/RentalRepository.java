package com.renrizo.app.repository.rental;

import com.renrizo.app.domain.Hub;
import com.renrizo.app.domain.IdentificationMethod;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.data.rentalsummary.Rental;

import f.a.a.a.k_2;

import h.a.g_2;

/**
 * Vehicle reservation, rental start and cancel, and network lookup.
 */
public interface RentalRepository {

    /**
     * pickup may be null; the implementation then sends null instead of serialising it.
     */
    g_2<Vehicle> reserveVehicle(IdentificationMethod identificationMethod, String key, boolean isQR, k_2 pickup);

    g_2<Vehicle> loadHubVehicles(Hub hub);

    g_2<Vehicle> fetchVehicle(Vehicle vehicle);

    g_2<Network> getNetworkDetails(int networkId);

    /**
     * Implemented by finishing the rental.
     */
    h.a.b cancelRental(int rentalId);

    g_2<Rental> startRental(int rentalId, IdentificationMethod identificationMethod, String key, k_2 pickup);
}
