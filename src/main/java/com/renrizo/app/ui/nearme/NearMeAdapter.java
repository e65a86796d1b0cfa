/*
 * Shows a list of nearby items, each of which is either a Vehicle or a Hub. onBindViewHolder first
 * fills the name and distance that every item has, then branches on the concrete type to show
 * hub-only views or vehicle-only views. The list and the reference location come in through
 * updateItems and are read on every bind. A tap on a row hands the item at that row's position to
 * the NearMeView listener.
 */
package com.renrizo.app.ui.nearme;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.renrizo.app.binding.NearMeListItemBinding;
import com.renrizo.app.model.Units;
import com.renrizo.app.domain.Hub;
import com.renrizo.app.domain.HubInfo;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.o.j.user.User;
import com.renrizo.app.ride.DistanceFormatter;

import java.util.ArrayList;
import java.util.List;

public class NearMeAdapter extends RecyclerView.Adapter<NearMeAdapter.NearMeViewHolder> {

    private List<HubInfo> items = new ArrayList<>();
    private NearMeView listener;
    /**
     * Distance units come from the user's account and are fixed once at construction; they are
     * passed to the formatter on every bind.
     */
    private Units calculator;
    /**
     * Stays null until updateItems is called, so it is always the location that arrived together
     * with the current list.
     */
    private Location location;
    private DistanceFormatter formatter;

    public NearMeAdapter(NearMeView listener, User user, DistanceFormatter formatter) {
        this.listener = listener;
        this.calculator = Units.fromAccount(user);
        this.formatter = formatter;
    }

    private void bindBase(NearMeListItemBinding holder, HubInfo item) {
        holder.nameTextView.setText(item.getName());
        // The distance is measured from the item's location to the stored location and formatted
        // in the account's units.
        holder.distanceTextView.setText(formatter.formatDistanceBetween(item.getLocation(), location, calculator));
    }

    private void bindStation(NearMeListItemBinding holder, Hub hub) {
        // Rows are recycled, so a holder last bound to a vehicle may still show a hidden address
        // or a visible battery; every visibility is reset here.
        holder.hubItemsTextView.setVisibility(View.VISIBLE);
        holder.addressTextView.setVisibility(View.VISIBLE);
        holder.batteryLevelLinearLayout.setVisibility(View.GONE);

        holder.addressTextView.setText(hub.getAddress());
        holder.mapItemImageView.setImageResource(hub.hasAvailableVehicles() ? R.drawable.ic_pin_hub : R.drawable.ic_pin_hub_disabled);
        // The count is turned into a String on purpose, because setText(int) would treat a bare
        // int as a string resource id.
        holder.hubItemsTextView.setText(hub.getAvailableVehiclesAmount() + "");
    }

    private void bindBattery(NearMeListItemBinding holder, Double level) {
        if (level == null) {
            holder.batteryLevelLinearLayout.setVisibility(View.GONE);
        } else {
            // The threshold is strict: a level of 20.5 gets the normal bolt, while 20.0 or less
            // gets the low-level icon and color.
            int resBolt = level > 20.0 ? R.drawable.ic_battery_level_bolt : R.drawable.ic_battery_level_low_bolt;
            int colorId = level > 20.0 ? R.color.near_me_battery_level_bolt : R.color.near_me_battery_level_low_bolt;

            holder.batteryLevelLinearLayout.setVisibility(View.VISIBLE);
            holder.batteryLevelImageView.setImageResource(resBolt);
            holder.batteryLevelTextView.setTextColor(holder.batteryLevelTextView.getContext().getResources().getColor(colorId));
            // intValue truncates, so a level of 87.9 is shown as "87%".
            holder.batteryLevelTextView.setText(level.intValue() + "%");
        }
    }

    private void bindVehicle(NearMeListItemBinding holder, Vehicle item) {
        // Only the hub-only views are hidden here; battery visibility is set by bindBattery, which
        // onBindViewHolder calls right after this.
        holder.hubItemsTextView.setVisibility(View.GONE);
        holder.addressTextView.setVisibility(View.GONE);

        holder.mapItemImageView.setImageResource(item.isSponsored() ? R.drawable.ic_pin_sponsored_bike_small : R.drawable.ic_pin_bicycle_small);
    }

    public void updateItems(List<HubInfo> items, Location location) {
        this.items = items;
        this.location = location;
    }

    @Override
    public void onBindViewHolder(NearMeViewHolder holder, int position) {
        HubInfo item = items.get(position);
        bindBase(holder.binding, item);

        // An item that is neither a Vehicle nor a Hub gets only its name and distance set.
        if (item instanceof Vehicle) {
            bindVehicle(holder.binding, (Vehicle)item);
            bindBattery(holder.binding, ((Vehicle) item).getMotorBatteryLevel());
        } else if (item instanceof Hub) {
            bindStation(holder.binding, (Hub) item);
        }
    }

    @Override
    public NearMeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NearMeListItemBinding binding = NearMeListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NearMeViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class NearMeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        NearMeListItemBinding binding;

        public NearMeViewHolder(NearMeListItemBinding holder) {
            super(holder.getRoot());
            binding = holder;
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener == null) return;
            listener.openVehicleDetail(items.get(getAdapterPosition()));
        }
    }
}
