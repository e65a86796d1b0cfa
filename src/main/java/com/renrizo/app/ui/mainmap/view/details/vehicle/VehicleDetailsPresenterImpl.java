/*
 * Presents a single vehicle in the map details panel, sharing selection state with the hub
 * presenter through BaseMapDetailsPresenter. showVehicle binds the network and vehicle details. It
 * shows range info when the vehicle has a battery distance. It also stores the vehicle as
 * selectedOffer so onConfirmClicked can pass it back to the view.
 */
package com.renrizo.app.ui.mainmap.view.details.vehicle;

import android.content.Context;

import com.cdphpcycle.R;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.model.Units;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.ride.DistanceFormatter;
import com.renrizo.app.ui.mainmap.view.details.mapdetails.BaseMapDetailsPresenter;

public class VehicleDetailsPresenterImpl extends BaseMapDetailsPresenter implements VehicleDetailsPresenter {

    public VehicleDetailsPresenterImpl(VehicleDetailsView view, SessionManager sessionManager, DistanceFormatter distanceFormatter) {
        super(sessionManager, distanceFormatter);

        this.view = view;
    }

    private void showDistanceInfo(Double distance) {
        // A null distance leaves the info row hidden, because showVehicle hides it first.
        if (distance != null) {
            Units units = Units.fromAccount(session.getLoggedUser());
            // Scaled by 1000 before formatting, so 2.5 becomes 2500, whereas onDistanceChanged
            // formats its value unscaled.
            String distanceString = resourceProvider.formatDistance(distance * 1000, units, true);

            ((VehicleDetailsView) view).showInfo(
                    R.drawable.ic_map_vehicle_hub_details_info_vehicle,
                    R.color.map_vehicle_details_info_value,
                    distanceString);
        }
    }

    @Override
    public void reserveVehicle(Vehicle vehicle) {
        updateOffer(vehicle);
    }

    @Override
    public void resetView() {
        super.resetView();

        view.setRentButtonText(R.string.reserve_this_bike);
    }

    @Override
    public void onConfirmClicked() {
        if (selectedOffer != null) {
            ((VehicleDetailsView) view).onVehicleSelected((Vehicle) selectedOffer);
        }
    }

    @Override
    public void showVehicle(Context context, Vehicle nextVehicle, Network network, boolean detailsAlreadyShown) {
        // Runs before the duplicate check, so it applies even when the same vehicle is shown
        // again.
        showConfirmInfoIfNeeded(detailsAlreadyShown);

        // If this vehicle has the same id as the current selection, nothing is rebound and
        // selectedOffer stays as it is.
        if (nextVehicle != null && selectedOffer != null && selectedOffer.getId() == nextVehicle.getId()) {
            return;
        }

        if (nextVehicle != null) {
            // Both info rows are cleared first so nothing from the previous vehicle stays on
            // screen.
            view.hideLearnMore();
            ((VehicleDetailsView) view).hideInfo();

            Double distance = nextVehicle.getMotorBatteryDistance();
            showDistanceInfo(distance);

            bindHubInfo(network);
            bindHubDetails(nextVehicle, network, R.string.reserve_this_bike);
        }

        // Also assigned when nextVehicle is null, which clears the selection so confirming does
        // nothing.
        selectedOffer = nextVehicle;
        currentHub = network;

        showUnavailable();
    }

    @Override
    public void onDistanceChanged(double distance) {
        Units units = Units.fromAccount(session.getLoggedUser());
        view.setSubtitle(resourceProvider.formatDistance(distance, units, true));
    }
}
