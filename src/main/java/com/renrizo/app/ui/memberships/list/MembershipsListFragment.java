/*
 * Concrete list screen that never fills the list. When networks arrive, it starts sign-up if there
 * are none, or else pushes the details screen for the first one. Its showNetworks does not call
 * the base version, so the adapter gets no data on this path.
 */
package com.renrizo.app.ui.memberships.list;

import android.os.Bundle;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.ui.memberships.details.info.MembershipsDetailsFragment;

import java.util.HashMap;
import java.util.List;

public final class MembershipsListFragment extends MembershipsListCoreFragment {
	/**
	 * Raw HashMap that onDestroyView empties when it is non-null.
	 */
	private HashMap cachedViews;
	
	private final void openDetails(int networkId) {
		MembershipsDetailsFragment fragment = new MembershipsDetailsFragment();
		Bundle b = new Bundle();
		b.putInt("NetworkId", networkId);
		fragment.setArguments(b);
		pushFragmentWithBackStack(fragment, false);
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Runs after the base class has detached the presenter.
		this.clearCachedViews();
	}
	
	public void clearCachedViews() {
		HashMap cachedViews = this.cachedViews;
		if (cachedViews != null) {
			cachedViews.clear();
		}
	}
	
	// No network yet: start joining one; otherwise open the first network's details
	@Override
	public void showNetworks(List<Network> networks) {
		if (networks.isEmpty()) {
			this.requestLocation();
		} else {
			// Takes the first network after the presenter's sort, which is ordered by status and
			// then by name.
			this.openDetails(networks.get(0).getId());
		}
	}
}
