/*
 * Base memberships list screen: it inflates the layout, has the injected presenter attach to it,
 * wires the RecyclerView to a MembershipsListAdapter and carries out the MembershipsListView
 * callbacks. A row tap goes adapter → onNetworkClicked → presenter.onNetworkSelected →
 * navigateToMembershipDetails. The join row goes onJoinClick → requestLocation →
 * presenter.signUpWithLocation → navigateToSignUp, which starts sign-up with request code 300. The
 * presenter is attached in onCreateView and detached in onDestroyView, while its event
 * subscription follows onStart and onStop.
 */
package com.renrizo.app.ui.memberships.list;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cdphpcycle.R;
import com.renrizo.app.MembershipsPages;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.MembershipsListFragmentBinding;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ui.memberships.MembershipsActivity;
import com.renrizo.app.ui.memberships.details.info.MembershipsDetailsFragment;
import com.renrizo.app.ui.profile.ProfileBaseFragment;
import com.renrizo.app.ui.signup.SignUpActivity;
import com.renrizo.app.uicore.view.DividerDecoration;

import java.util.LinkedHashMap;
import java.util.List;

public abstract class MembershipsListCoreFragment extends ProfileBaseFragment implements MembershipsListView {
	/**
	 * Package-private and never assigned in this class; the inject call in bindPresenter has to
	 * fill it before attachView is called on it.
	 */
	MembershipsListPresenter presenter;
	private MembershipsListFragmentBinding binding;
	
	@Override
	public View onCreateView(LayoutInflater inflater,
	               ViewGroup container,
	               Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Inflated against the container without attaching, because the fragment returns the root
		// and the framework attaches it.
		binding = MembershipsListFragmentBinding.inflate(LayoutInflater.from(getContext()), container, false);
		binding.joinOtherNetworksLayout.setOnClickListener(this::onJoinClick);
		AppUtils.validateNames(MembershipsPages.membershipsListPage);
		bindPresenter();
		setupRecyclerView();
		updateJoinButtonVisibility();
		return binding.getRoot();
	}
	
	private void bindPresenter() {
		// The inject call takes the concrete subclass, so this cast throws ClassCastException if
		// the runtime instance is not a MembershipsListFragment.
		App.getAppComponent().inject((MembershipsListFragment) this);
		presenter.attachView(this);
	}
	
	private void updateJoinButtonVisibility() {
		// Comes from a boolean resource, so it can vary by resource configuration; GONE also frees
		// the row's space.
		boolean isAvailable = getResources().getBoolean(R.bool.is_join_other_network_available);
		binding.joinOtherNetworksLayout.setVisibility(isAvailable ? View.VISIBLE : View.GONE);
	}
	
	private void onJoinClick(View view) {
		requestLocation();
	}
	
	private void setupRecyclerView() {
		DividerDecoration dividerDecoration = new DividerDecoration(binding.membershipsRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
		// The adapter gets this fragment as its view, so row taps come back to onNetworkClicked
		// here.
		MembershipsListAdapter adapter = new MembershipsListAdapter(this);
		binding.membershipsRecyclerView.setAdapter(adapter);
		binding.membershipsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		binding.membershipsRecyclerView.addItemDecoration(dividerDecoration);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// onViewAttached runs before requestRefresh. Its counterpart, onViewDetached, runs in onStop.
		presenter.onViewAttached();
		presenter.requestRefresh();
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with attachView in bindPresenter and runs after the base class tears down its
		// view.
		presenter.detachView();
	}
	
	@Override
	public void onStop() {
		// onViewDetached runs before super.onStop, mirroring onViewAttached running after super.onStart.
		presenter.onViewDetached();
		super.onStop();
	}
	
	@Override
	public void onNotificationAction(int actionId) {
		// Only action id 1 refreshes; any other id is ignored.
		if (actionId == 1) {
			presenter.requestRefresh();
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Sign-up finished: close the memberships screen with its own result code
		if (getActivity() != null && requestCode == 300 && resultCode == 301) {
			getActivity().setResult(503);
			getActivity().finish();
		}
	}
	
	void requestLocation() {
		// requestLocation does nothing when getActivity() returns null.
		if (getActivity() == null) {
			return;
		}
		// Assumes the host is a MembershipsActivity. The location may be null, which
		// navigateToSignUp handles.
		Location location = ((MembershipsActivity) getActivity()).getLocationExtra();
		presenter.signUpWithLocation(location);
	}
	
	@Override
	public void onNetworkClicked(Network item, MembershipsListAdapter.NetworkViewHolder holder) {
		presenter.onNetworkSelected(item, holder);
	}
	
	@Override
	public void navigateToSignUp(Location location) {
		Intent intent = new Intent(getActivity(), SignUpActivity.class);
		intent.putExtra("SignUpType", 2);
		// With no location the CurrentLocation key is left out entirely, not stored as null.
		if(location != null) {
			intent.putExtra("CurrentLocation", location);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		
		// Request code 300 is the value onActivityResult checks, together with result 301.
		startActivityForResult(intent, 300);
		// FLAG_ACTIVITY_NO_ANIMATION suppresses the default transition; this applies the slide-in
		// from the bottom instead, and 0 gives the current activity no exit animation.
		getActivity().overridePendingTransition(R.anim.activity_slide_in_from_bottom, 0);
	}
	
	@Override
	public void navigateToMembershipDetails(int networkId, MembershipsListAdapter.NetworkViewHolder holder) {
		MembershipsDetailsFragment fragment = new MembershipsDetailsFragment();
		
		Bundle b = new Bundle();
		// The details fragment gets the chosen network's id in its arguments under NetworkId.
		b.putInt("NetworkId", networkId);
		fragment.setArguments(b);
		// LinkedHashMap keeps the shared views in insertion order: label, plan name, arrow.
		LinkedHashMap<String, View> map = new LinkedHashMap<>();
		
		map.put("MembershipsDetailsPaymentPlanLabelTransaction_", holder.binding.networkText);
		map.put("MembershipsDetailsPaymentPlanNameTransaction_", holder.binding.paymentPlanText);
		map.put("MembershipsDetailsPaymentPlanArrowTransaction_", holder.binding.arrowImage);
		pushFragmentWithSharedViews(fragment, map);
	}
	
	@Override
	public void showNetworks(List<Network> networks) {
		// Returns silently if no MembershipsListAdapter is set, e.g. before setupRecyclerView has
		// run.
		if (!(binding.membershipsRecyclerView.getAdapter() instanceof MembershipsListAdapter)) {
			return;
		}
		((MembershipsListAdapter) binding.membershipsRecyclerView.getAdapter()).setNetworks(networks);
	}
}
