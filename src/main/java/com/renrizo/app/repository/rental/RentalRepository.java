/*
 * Declares the rental operations offered to callers as RxJava streams: reserving a vehicle,
 * loading hub vehicles, fetching a vehicle again, reading network details, and starting or
 * cancelling a rental. RentalRepositoryImpl implements it on top of ApiService.
 */
package com.renrizo.app.repository.rental;

import com.renrizo.app.domain.Hub;
import com.renrizo.app.domain.IdentificationMethod;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.data.rentalsummary.Rental;

import com.cocoahero.android.geojson.Point;

import io.reactivex.Observable;

public interface RentalRepository {

    Observable<Vehicle> reserveVehicle(IdentificationMethod identificationMethod, String key, boolean isQR, Point pickup);

    Observable<Vehicle> loadHubVehicles(Hub hub);

    Observable<Vehicle> fetchVehicle(Vehicle vehicle);

    Observable<Network> getNetworkDetails(int networkId);

    /**
     * Emits only completion or an error, never a value.
     */
    io.reactivex.Completable cancelRental(int rentalId);

    Observable<Rental> startRental(int rentalId, IdentificationMethod identificationMethod, String key, Point pickup);
}
