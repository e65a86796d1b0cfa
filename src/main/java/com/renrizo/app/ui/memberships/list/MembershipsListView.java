/*
 * Callbacks between the list presenter, adapter rows and fragment; the tapped holder is passed
 * along so navigation can use its views as shared elements.
 */
package com.renrizo.app.ui.memberships.list;

import android.location.Location;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.ui.profile.ProfileView;

import java.util.List;

public
interface MembershipsListView extends ProfileView {
	
	void onNetworkClicked(Network item, MembershipsListAdapter.NetworkViewHolder holder);
	
	void navigateToSignUp(Location location);
	
	void navigateToMembershipDetails(int id, MembershipsListAdapter.NetworkViewHolder holder);
	
	void showNetworks(List<Network> networks);
}
