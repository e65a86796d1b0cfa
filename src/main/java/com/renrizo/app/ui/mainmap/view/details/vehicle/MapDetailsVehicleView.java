/*
 * Android view for a single vehicle's details on the map. It inflates the bike details panel,
 * creates a VehicleDetailsPresenterImpl, and forwards show, refresh, distance and layout events to
 * it. The presenter answers through the VehicleDetailsView calls here. These set the distance
 * subtitle, show or hide the range info row, and report a confirmed vehicle to the callback as the
 * selected top view.
 */
package com.renrizo.app.ui.mainmap.view.details.vehicle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.renrizo.app.binding.MapBikeDetailsBinding;
import com.renrizo.app.binding.MapVehicleDetailsBinding;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.ride.DistanceFormatter;
import com.renrizo.app.ui.mainmap.view.details.mapdetails.BaseMapDetailsView;

public class MapDetailsVehicleView extends BaseMapDetailsView implements VehicleDetailsView {

	private MapBikeDetailsBinding binding;

    public MapDetailsVehicleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void createPresenter(SessionManager sessionManager, DistanceFormatter distanceFormatter) {
        presenter = new VehicleDetailsPresenterImpl(this, sessionManager, distanceFormatter);
    }

    public void showVehicle(Vehicle vehicle, Network network) {
        // Tells the presenter whether the panel was already on screen before this call.
        boolean detailsAlreadyShown = getVisibility() == VISIBLE;
        ((VehicleDetailsPresenter) presenter).showVehicle(getContext(), vehicle, network, detailsAlreadyShown);
    }

    /**
     * Refreshing goes through the presenter's reserveVehicle, which updates the current offer with
     * this vehicle.
     */
    public void refreshVehicle(Vehicle vehicle) {
        ((VehicleDetailsPresenter) presenter).reserveVehicle(vehicle);
    }

    @Override
    public void onVehicleSelected(Vehicle vehicle) {
        callback.onTopViewSelected(vehicle);
    }

    @Override
    public void setSubtitle(String subtitle) {
        // The value is set before the row becomes visible, so an old subtitle is not shown first.
        binding.panel.distanceDetailsView.setValue(subtitle);
        binding.panel.distanceDetailsView.setVisibility(VISIBLE);
    }

    @Override
    public void hideLearnMore() {
        // INVISIBLE keeps the row's space, so the panel height stays the same until a distance
        // arrives.
        binding.panel.distanceDetailsView.setVisibility(INVISIBLE);
    }

	@Override
	public void onGlobalLayout() {
		// Unlike the hub view, base layout handling runs before the heights reach the presenter.
		super.onGlobalLayout();

		presenter.onViewHeightChanged(
				binding.panel.getRoot().getHeight(),
				binding.panel.confirmInfoView.getHeight());
	}

	@Override
    public void showInfo(int iconRes, int colorRes, String value) {
	    binding.panel.rangeDetailsView.setIcon(iconRes);
        binding.panel.rangeDetailsView.setValue(value);
        binding.panel.rangeDetailsView.setValueTextColor(colorRes);

        binding.panel.rangeDetailsView.setVisibility(VISIBLE);
    }

    @Override
    public void hideInfo() {
        // GONE removes the range row from layout entirely, unlike the distance subtitle.
        binding.panel.rangeDetailsView.setVisibility(GONE);
    }

    @Override
    public void setDistance(double distance) {
        presenter.onDistanceChanged(distance);
    }

    @Override
    protected void setupViews() {
	    binding = MapBikeDetailsBinding.inflate(LayoutInflater.from(getContext()), this, true);

	    MapVehicleDetailsBinding panel = binding.panel;

	    // Passes this panel's own widgets, which are named differently from the hub panel's, to
	    // the same base binding.
	    bindViews(
			    panel.networkNameTextView,
			    panel.networkAvatarImageView,
			    panel.nameTextView,
			    panel.addressTextView,
			    panel.rentBikeBackgroundLayout,
			    panel.learnMoreBackgroundLayout,
			    panel.learnMoreButton,
			    panel.rentBikeButton,
			    panel.confirmInfoView);

        panel.confirmInfoView.attachToButton(panel.rentBikeButton, panel.rentBikeBackgroundLayout);
    }
}
