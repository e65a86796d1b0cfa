/*
 * Drives the memberships list through the default EventBus. requestRefresh posts a NetworkRequest,
 * and the answer comes back as a NetworkListResult or ResultNetworks event, which processNetworks
 * sorts and passes to the view. The subscriber is registered only between onViewAttached and
 * onViewDetached, so events posted outside that window miss it. A NetworkError, or a
 * ResultNetworks with no networks, shows a top notification instead.
 */
package com.renrizo.app.ui.memberships.list;

import android.location.Location;

import com.cdphpcycle.R;
import com.renrizo.app.common.Comparators.NetNameComparator;
import com.renrizo.app.common.Comparators.NetStatusComparator;
import com.renrizo.app.check.CheckRequest;
import com.renrizo.app.check.network.NetworkError;
import com.renrizo.app.check.network.NetworkEvent;
import com.renrizo.app.check.network.NetworkListResult;
import com.renrizo.app.check.network.NetworkRequest;
import com.renrizo.app.check.network.ResultNetworks;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.uitopnotification.TopNotification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class MembershipsListPresenter extends BasePresenter<MembershipsListView> {
	
	private void showNetworkError() {
		view.showTopNotification(new TopNotification.Builder().setType(10).build());
		org.greenrobot.eventbus.EventBus.getDefault().post(new NetworkEvent());
	}
	
	public void signUpWithLocation(Location location) {
		view.navigateToSignUp(location);
	}
	
	public void onNetworkSelected(Network item, MembershipsListAdapter.NetworkViewHolder holder) {
		// Returns without navigating if either the network or the tapped row is null.
		if(item == null || holder == null) {
			return;
		}
		view.navigateToMembershipDetails(item.getId(),holder);
	}
	
	public void onViewAttached() {
		view.setToolbarTitle(R.string.memberships);
		org.greenrobot.eventbus.EventBus.getDefault().register(this);
	}
	
	public void onViewDetached() {
		org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(NetworkListResult result) {
		// Copies the list because processNetworks sorts in place, which leaves the event's list
		// untouched.
		processNetworks(new ArrayList<>(result.getNetworks()));
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(NetworkError event) {
		view.showTopNotification(new TopNotification.Builder().setType(21).build());
	}
	
	public void processNetworks(List<Network> networks) {
		// Collections.sort is stable, so sorting by name and then by status gives status order
		// with names alphabetical inside each status, e.g. same-status networks B and A end up A
		// then B.
		Collections.sort(networks, new NetNameComparator());
		Collections.sort(networks, new NetStatusComparator());
		view.showNetworks(networks);
		// Clears any loading or error notification once the list is shown.
		view.hideTopNotification();
	}
	
	public void requestRefresh() {
		org.greenrobot.eventbus.EventBus.getDefault().post(new NetworkRequest());
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(CheckRequest checkRequestEvent) {
		requestRefresh();
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(ResultNetworks event) {
		// Here an empty result is treated as an error, whereas NetworkListResult passes even an
		// empty list on to the view.
		if (event.hasNetworks()) {
			processNetworks(new ArrayList<>(event.getNetworks()));
		} else {
			showNetworkError();
		}
	}
}
