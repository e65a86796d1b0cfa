/*
 * Declares what the vehicle details view asks of its presenter: showing a vehicle with its
 * network, and reserveVehicle, which the view also calls to refresh the shown vehicle.
 */
package com.renrizo.app.ui.mainmap.view.details.vehicle;

import android.content.Context;

import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.ui.mainmap.view.details.mapdetails.MapDetailsPresenter;

public interface VehicleDetailsPresenter extends MapDetailsPresenter {

	void showVehicle(Context context, Vehicle vehicle, Network network, boolean detailsAlreadyShown);

	void reserveVehicle(Vehicle vehicle);

}
