/*
 * Presents a hub in the map details panel by binding its network, details and vehicle counts onto
 * a HubDetailsView, using selection state inherited from BaseMapDetailsPresenter. showHub stores
 * the hub in selectedOffer and the network in currentHub. onConfirmClicked later hands that hub
 * back to the view. togglePanel and hideDetails slide the vehicle list.
 */
package com.renrizo.app.ui.mainmap.view.details.hub;

import android.content.Context;

import com.cdphpcycle.R;
import com.renrizo.app.domain.Hub;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.model.Units;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.o.j.user.User;
import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.ride.DistanceFormatter;
import com.renrizo.app.ui.mainmap.view.details.mapdetails.BaseMapDetailsPresenter;

import java.util.List;

public class HubDetailsPresenterImpl extends BaseMapDetailsPresenter implements HubDetailsPresenter {

	public HubDetailsPresenterImpl(HubDetailsView view, SessionManager sessionManager, DistanceFormatter distanceFormatter) {
		super(sessionManager, distanceFormatter);

		this.view = view;
	}

	/**
	 * The rent button shows only when the hub has vehicles available and cityId is 1. Counts
	 * become strings by concatenation, so 5 available vehicles shows as "5".
	 */
	private void updateHubInfo(Hub hub, List<Vehicle> availableVehicles, int cityId, User user) {
		((HubDetailsView) view).setRentButtonVisible(hub.hasAvailableVehicles() && cityId == 1);
		((HubDetailsView) view).setVehicleList(availableVehicles);
		((HubDetailsView) view).setAvailableVehicles("" + hub.getAvailableVehiclesAmount());
		((HubDetailsView) view).setTotalRacks("" + hub.getRacksAmount());
	}

	@Override
	public void reserveVehicle(Vehicle vehicle) {
		((HubDetailsView) view).onVehicleSelected(vehicle);
	}

	@Override
	public void resetView() {
		super.resetView();

		view.setRentButtonText(R.string.reserve_a_bike_at_this_hub);
	}

	@Override
	public void onViewHeightChanged(int viewHeight, int confirmInfoHeight) {
		// Base handling runs first, then the view rebuilds its list animators for the new height.
		super.onViewHeightChanged(viewHeight, confirmInfoHeight);

		((HubDetailsView) view).animatePanel();
	}

	@Override
	public void hideDetails() {
		((HubDetailsView) view).openPanel();
	}

	@Override
	public void showHub(Context context, Hub nextHub, Network network, List<Vehicle> availableVehicles, int cityId, boolean detailsAlreadyShown) {
		// Runs before the duplicate check, so the confirm info is updated even when the same hub
		// is shown again.
		showConfirmInfoIfNeeded(detailsAlreadyShown);

		// If this hub has the same id as the one already selected, nothing is rebound and the list
		// keeps its current state.
		if (nextHub != null && selectedOffer != null && selectedOffer.getId() == nextHub.getId()) {
			return;
		}

		if (nextHub != null) {
			User user = session.getLoggedUser();

			view.hideLearnMore();

			bindHubInfo(network);
			bindHubDetails(nextHub, network, R.string.reserve_a_bike_at_this_hub);

			updateHubInfo(nextHub, availableVehicles, cityId, user);
		}

		// Assigned even when nextHub is null, which clears the selection so confirming does
		// nothing. The list is then hidden, so each newly shown hub starts with it closed.
		selectedOffer = nextHub;
		currentHub = network;

		((HubDetailsView) view).hideList();
		showUnavailable();
	}

	@Override
	public void onConfirmClicked() {
		// The cast relies on selectedOffer holding a Hub, as showHub assigns it.
		if (selectedOffer != null) {
			((HubDetailsView) view).showHub((Hub) selectedOffer);
		}
	}

	@Override
	public void togglePanel(boolean open) {
		// open is true when the list is visible. openPanel then slides it out; otherwise showList
		// slides it in if it has items.
		if (open) {
			((HubDetailsView) view).openPanel();
		} else {
			((HubDetailsView) view).showList();
		}
	}

	@Override
	public void refreshHub(Hub hub) {
		updateOffer(hub);
	}

	@Override
	public void onDistanceChanged(double distance) {
		// Units follow the logged-in user's account, and the distance is formatted without
		// scaling.
		Units units = Units.fromAccount(session.getLoggedUser());
		view.setSubtitle(resourceProvider.formatDistance(distance, units, true));
	}
}
