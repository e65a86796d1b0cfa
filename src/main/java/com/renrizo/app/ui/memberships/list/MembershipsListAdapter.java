/*
 * Shows networks in a RecyclerView, one row per network with its name and payment plan name, and
 * forwards row taps to the MembershipsListView given at construction. setNetworks swaps in a
 * filtered copy of the list and redraws everything, and both onBindViewHolder and the holder's
 * click handler index into that same list by position.
 */
package com.renrizo.app.ui.memberships.list;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.binding.MembershipsListItemBinding;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkSubscription;

import java.util.ArrayList;
import java.util.List;

public class MembershipsListAdapter extends RecyclerView.Adapter<MembershipsListAdapter.NetworkViewHolder> {
	private MembershipsListView view;
	/**
	 * Starts empty, so getItemCount returns 0 until setNetworks runs; setNetworks replaces it
	 * rather than editing it.
	 */
	private List<Network> networks = new ArrayList<>();
	
	public MembershipsListAdapter(MembershipsListView view) {
		this.view = view;
	}
	
	@Override
	public void onBindViewHolder(NetworkViewHolder holder, int position) {
		Network item = networks.get(position);
		holder.binding.networkText.setText(item.getDetails().getName());
		// setText is called even with no payment plan, so a recycled row never keeps the previous
		// network's plan name.
		holder.binding.paymentPlanText.setText(item.getDetails().getPaymentPlan() != null ? item.getDetails().getPaymentPlan().getName() : "");
		// Transition names need API 21; the position suffix keeps them distinct per row, e.g. row
		// 2's label becomes MembershipsDetailsPaymentPlanLabelTransaction_2.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			holder.binding.networkText.setTransitionName("MembershipsDetailsPaymentPlanLabelTransaction_" + position);
			holder.binding.paymentPlanText.setTransitionName("MembershipsDetailsPaymentPlanNameTransaction_" + position);
			holder.binding.arrowImage.setTransitionName("MembershipsDetailsPaymentPlanArrowTransaction_" + position);
		}
	}
	
	@Override
	public NetworkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView attaches the row itself; the parent is still
		// passed so the row's layout params resolve.
		return new NetworkViewHolder(MembershipsListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
	}
	
	@Override
	public int getItemCount() {
		return networks.size();
	}
	
	/**
	 * Null input yields an empty list, and networks in the UNKNOWN subscription state are dropped,
	 * e.g. three networks with one UNKNOWN give two rows.
	 */
	public void setNetworks(List<Network> items) {
		networks = new ArrayList<>();
		if (items != null) {
			for (Network item : items) {
				if (item.getDetails().getSubscriptionState() != NetworkSubscription.SubscriptionState.UNKNOWN) {
					networks.add(item);
				}
			}
		}
		// A full rebind, because the new list may differ from the old one anywhere.
		notifyDataSetChanged();
	}
	
	public class NetworkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		MembershipsListItemBinding binding;
		
		public NetworkViewHolder(MembershipsListItemBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
			// The whole row is the tap target.
			binding.getRoot().setOnClickListener(this);
		}
		
		@Override
		public void onClick(View view) {
			// Uses the holder's current adapter position, so the tap maps to the list as it stands
			// after the latest setNetworks.
			MembershipsListAdapter.this.view.onNetworkClicked(networks.get(getAdapterPosition()), this);
		}
	}
}
