/*
 * Android view for hub details. It inflates the panel and the sliding bikes list, forwards user
 * actions and map events to a HubDetailsPresenterImpl made by createPresenter, and carries out the
 * presenter's display calls. The list slides vertically by its own height through two animators,
 * which animatePanel rebuilds whenever the presenter handles a layout pass. Each open, close or
 * toggle is skipped while either animator runs. Tapping the available-bikes count toggles the
 * list, the hide-list button slides it away, and confirming passes the hub to the callback.
 */
package com.renrizo.app.ui.mainmap.view.details.hub;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cdphpcycle.R;
import com.renrizo.app.common.Comparators;
import com.renrizo.app.binding.MapDetailsBinding;
import com.renrizo.app.binding.MapHubDetailsBinding;
import com.renrizo.app.domain.Hub;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.ride.DistanceFormatter;
import com.renrizo.app.ui.mainmap.view.details.mapdetails.BaseMapDetailsView;

import java.util.ArrayList;
import java.util.List;

public class MapDetailsHubView extends BaseMapDetailsView implements HubDetailsView {

	/**
	 * Both stay null until animatePanel first runs, so togglePanel, showList and openPanel depend
	 * on a layout pass having happened.
	 */
	protected ObjectAnimator slideInAnimator;
	protected ObjectAnimator slideOutAnimator;

	private MapHubDetailsBinding binding;

	public MapDetailsHubView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void setupList() {
		// The adapter gets this view as its listener, so row taps come back through
		// reserveVehicle.
		binding.bikesRecyclerView.setAdapter(new HubVehicleAdapter(this, new Comparators.VehicleComparator()));
		binding.bikesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
	}

	private void onAvailableVehiclesClick(View view) {
		togglePanel();
	}

	private void onInfoButtonClick(View view) {
		dismissDetails();
	}

	private void togglePanel() {
		// Passing the list's visibility makes the presenter close a visible list and open a hidden
		// one.
		if (!slideInAnimator.isRunning() && !slideOutAnimator.isRunning()) {
			((HubDetailsPresenter) presenter).togglePanel(binding.bikesListLayout.getVisibility() == VISIBLE);
		}
	}

	private void dismissDetails() {
		((HubDetailsPresenter) presenter).hideDetails();
	}

	public void createPresenter(SessionManager sessionManager, DistanceFormatter distanceFormatter) {
		presenter = new HubDetailsPresenterImpl(this, sessionManager, distanceFormatter);
	}

	public void showHubDetails(Hub hub, Network network, int cityId) {
		// With an empty list the adapter has no items, so showList never slides the list open.
		showHubDetailsWithList(hub, network, new ArrayList<>(), cityId);
	}

	public void showHubDetailsWithList(Hub hub, Network network, List<Vehicle> availableVehicles, int cityId) {
		// Tells the presenter whether the panel was already on screen before this call.
		boolean detailsAlreadyShown = getVisibility() == VISIBLE;
		((HubDetailsPresenter) presenter).showHub(getContext(), hub, network, availableVehicles, cityId, detailsAlreadyShown);
	}

	public void refreshHub(Hub hub) {
		((HubDetailsPresenter) presenter).refreshHub(hub);
	}

	@Override
	public void showHub(Hub hub) {
		callback.onTopViewSelected(hub);
	}

	@Override
	public void onVehicleSelected(Vehicle vehicle) {
		callback.onHeightChanged(vehicle.getId());
	}

	@Override
	public void reserveVehicle(Vehicle vehicle) {
		((HubDetailsPresenter) presenter).reserveVehicle(vehicle);
	}

	@Override
	public void showList() {
		// Opens only from GONE, only while idle and only with at least one vehicle. VISIBLE is set
		// before the slide-in so the list is drawn while it moves.
		if (binding.bikesListLayout.getVisibility() == GONE && !slideInAnimator.isRunning() && !slideOutAnimator.isRunning() && binding.bikesRecyclerView.getAdapter().getItemCount() > 0) {
			binding.bikesListLayout.setVisibility(VISIBLE);
			slideInAnimator.start();
		}
	}

	@Override
	public void setSubtitle(String subtitle) {
		binding.panel.distanceInfoView.setVisibility(VISIBLE);
		binding.panel.distanceInfoView.setValue(subtitle);
	}

	@Override
	public void hideList() {
		binding.bikesListLayout.setVisibility(GONE);
	}

	@Override
	public void hideLearnMore() {
		binding.panel.distanceInfoView.setVisibility(INVISIBLE);
	}

	@Override
	public void onGlobalLayout() {
		// Measured heights go to the presenter before the base layout handling. The presenter in
		// turn has animatePanel rebuild the animators.
		presenter.onViewHeightChanged(
				binding.panel.getRoot().getHeight(),
				binding.panel.confirmInfoView.getHeight());

		super.onGlobalLayout();
	}

	@Override
	public void openPanel() {
		// Only slides out a visible list. The end listener set in animatePanel marks it GONE
		// afterwards.
		if (getContext() != null && binding.bikesListLayout.getVisibility() == View.VISIBLE && !slideInAnimator.isRunning() && !slideOutAnimator.isRunning()) {
			slideOutAnimator.start();
		}
	}

	@Override
	public void animatePanel() {
		// Recreated on each call so the offset matches the current height: a 300px list slides
		// from -300 to 0, and back out from 0 to -300.
		slideInAnimator = ObjectAnimator.ofFloat(binding.bikesListLayout, "translationY", -binding.bikesListLayout.getHeight(), 0f);
		slideInAnimator.setDuration(getResources().getInteger(R.integer.map_hub_details_bikes_list_animation_duration));

		slideOutAnimator = ObjectAnimator.ofFloat(binding.bikesListLayout, "translationY", 0f, -binding.bikesListLayout.getHeight());
		slideOutAnimator.setDuration(getResources().getInteger(R.integer.map_hub_details_bikes_list_animation_duration));
		slideOutAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				binding.bikesListLayout.setVisibility(GONE);
			}
		});

		setVisibility(GONE);
	}

	@Override
	public void setAvailableVehicles(String vehicles) {
		binding.panel.availableBikesInfoView.setValue(vehicles);
	}

	@Override
	public void setDistance(double distance) {
		presenter.onDistanceChanged(distance);
	}

	@Override
	public void setRentButtonVisible(boolean visible) {
		// GONE rather than INVISIBLE, so the hidden button takes no layout space.
		binding.panel.rentBikeBtnBackgroundFrameLayout.setVisibility(visible ? VISIBLE : GONE);
	}

	@Override
	public void setTotalRacks(String racks) {
		binding.panel.totalRacksInfoView.setValue(racks);
	}

	/**
	 * Assumes the HubVehicleAdapter installed by setupList. That adapter sorts the passed list in
	 * place.
	 */
	@Override
	public void setVehicleList(List<Vehicle> vehicles) {
		((HubVehicleAdapter) binding.bikesRecyclerView.getAdapter()).setItems(vehicles);
	}

	@Override
	protected void setupViews() {
		// Attached to this view, so the panel widgets live inside it.
		binding = MapHubDetailsBinding.inflate(LayoutInflater.from(getContext()), this, true);

		MapDetailsBinding panel = binding.panel;

		// Hands the panel widgets to the base view, which binds them the same way for hub and
		// vehicle panels.
		bindViews(
				panel.networkNameTextView,
				panel.networkAvatarImageView,
				panel.nameTextView,
				panel.addressTextView,
				panel.rentBikeBtnBackgroundFrameLayout,
				panel.learnMoreBtnBackgroundFrameLayout,
				panel.learnMoreButton,
				panel.rentBikeButton,
				panel.confirmInfoView);

		binding.panel.availableBikesInfoView.setOnClickListener(this::onAvailableVehiclesClick);

		binding.hideListButton.setOnClickListener(this::onInfoButtonClick);

		setupList();

		panel.confirmInfoView.attachToButton(panel.rentBikeButton, panel.rentBikeBtnBackgroundFrameLayout);
	}
}
