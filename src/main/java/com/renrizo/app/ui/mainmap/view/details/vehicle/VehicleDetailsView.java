/*
 * Calls a vehicle details view offers beyond the shared map details view: showing or hiding the
 * range info row and reporting a confirmed vehicle.
 */
package com.renrizo.app.ui.mainmap.view.details.vehicle;

import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.ui.mainmap.view.details.mapdetails.MapDetailsView;

public interface VehicleDetailsView extends MapDetailsView {

	void showInfo(int iconRes, int colorRes, String value);

	void hideInfo();

	void onVehicleSelected(Vehicle vehicle);
}
