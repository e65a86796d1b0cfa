/*
 * Backs the hub's vehicle RecyclerView. setItems sorts the given list with the injected comparator
 * and redraws it. Each row shows the uppercased name with a sponsored or plain look. Taps on
 * sponsored rows go to the listener's reserveVehicle.
 */
package com.renrizo.app.ui.mainmap.view.details.hub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.renrizo.app.binding.MapHubDetailsBikeListItemBinding;
import com.renrizo.app.common.Comparators;
import com.renrizo.app.domain.Vehicle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HubVehicleAdapter extends RecyclerView.Adapter<HubVehicleAdapter.VehicleViewHolder> {

	/**
	 * Starts empty, so getItemCount is 0 before setItems. After that it holds the caller's list
	 * object itself, not a copy.
	 */
	private List<Vehicle> items = new ArrayList<>();

	private HubDetailsView listener;
	private Comparators.VehicleComparator comparator;

	public HubVehicleAdapter(HubDetailsView listener, Comparators.VehicleComparator vehicleComparator) {
		this.listener = listener;
		this.comparator = vehicleComparator;
	}

	@Override
	public void onBindViewHolder(HubVehicleAdapter.VehicleViewHolder holder, int position) {
		holder.bind(items.get(position));
	}

	@Override
	public HubVehicleAdapter.VehicleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new VehicleViewHolder(MapHubDetailsBikeListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
	}

	public void setItems(List<Vehicle> vehicles) {
		this.items = vehicles;
		// Sorts that same list in place, so the caller's list is reordered too.
		Collections.sort(this.items, comparator);
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public class VehicleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		private MapHubDetailsBikeListItemBinding binding;

		public VehicleViewHolder(MapHubDetailsBikeListItemBinding binding) {
			super(binding.getRoot());

			this.binding = binding;

			binding.getRoot().setOnClickListener(this);
		}

		public void bind(Vehicle vehicle) {
			binding.bikeNameTextView.setText(vehicle.getName().toUpperCase());

			// Sponsored rows get their own image and background colour. Other rows get a
			// transparent background so a recycled row drops the sponsored colour.
			if (vehicle.isSponsored()) {
				binding.bikeImageView.setImageResource(2131231031);
				binding.getRoot().setBackgroundResource(R.color.map_hub_details_bikes_list_item_sponsored_background);
			} else {
				binding.bikeImageView.setImageResource(2131231030);
				binding.getRoot().setBackgroundResource(android.R.color.transparent);
			}
		}

		@Override
		public void onClick(View v) {
			// Guards against NO_POSITION during layout changes and against a list that has shrunk
			// since the row was bound.
			if (listener != null && items != null && getAdapterPosition() != RecyclerView.NO_POSITION && items.size() > getAdapterPosition()) {
				Vehicle selected = items.get(getAdapterPosition());

				// Only sponsored vehicles can be reserved from the list; taps on other rows are
				// ignored.
				if (!selected.isSponsored()) {
					return;
				}

				listener.reserveVehicle(selected);
			}
		}

	}
}
