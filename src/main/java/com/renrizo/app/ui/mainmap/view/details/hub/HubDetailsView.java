/*
 * Widget operations a hub details panel offers its presenter and list adapter: showing counts and
 * the vehicle list, running the list's slide animations, showing the rent button and reporting a
 * chosen hub or vehicle.
 */
package com.renrizo.app.ui.mainmap.view.details.hub;

import com.renrizo.app.domain.Hub;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.ui.mainmap.view.details.mapdetails.MapDetailsView;

import java.util.List;

public interface HubDetailsView extends MapDetailsView {

	void showHub(Hub hub);

	void reserveVehicle(Vehicle vehicle);

	void openPanel();

	void hideList();

	void showList();

	void animatePanel();

	void setAvailableVehicles(String formattedValue);

	void setTotalRacks(String formattedValue);

	void setRentButtonVisible(boolean visible);

	void setVehicleList(List<Vehicle> availableVehicles);

	void onVehicleSelected(Vehicle vehicle);
}
