/*
 * Declares what the hub details panel asks of its presenter: showing a hub with its vehicles,
 * refreshing it, reserving a listed vehicle, dismissing details and toggling the vehicle list.
 */
package com.renrizo.app.ui.mainmap.view.details.hub;

import android.content.Context;

import com.renrizo.app.domain.Hub;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.ui.mainmap.view.details.mapdetails.MapDetailsPresenter;

import java.util.List;

public interface HubDetailsPresenter extends MapDetailsPresenter {

	void showHub(Context context, Hub hub, Network network, List<Vehicle> vehicles, int cityId, boolean detailsAlreadyShown);

	void refreshHub(Hub hub);

	void reserveVehicle(Vehicle vehicle);

	void hideDetails();

	void togglePanel(boolean anima);

}
