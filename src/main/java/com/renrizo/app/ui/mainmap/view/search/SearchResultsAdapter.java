/*
 * Holds one flat list of vehicles, hubs and streets, sorted by distance from an optional location,
 * and binds each entry to a shared row layout. The row shows different text views depending on the
 * entry's type. ViewHolder instances are stored in the row's tag so recycled rows skip inflation.
 * updateResults and clear replace the list and notify the ListView.
 */
package com.renrizo.app.ui.mainmap.view.search;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cdphpcycle.R;
import com.renrizo.app.binding.MapSearchResultItemBinding;
import com.renrizo.app.domain.Hub;
import com.renrizo.app.domain.Locatable;
import com.renrizo.app.domain.Street;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.ride.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchResultsAdapter extends BaseAdapter {
    /**
     * Replaced as a whole by clear and updateResults rather than edited in place.
     */
    private List<Locatable> items = new ArrayList<>();
    private Context context;

    public SearchResultsAdapter(Context context) {
        this.context = context;
    }

    /**
     * A vehicle counts as free when it has no hub id, which selects the colored station icon;
     * otherwise the grey one is used.
     */
    private int stationIconRes(boolean isFree) {
        return isFree ? R.drawable.ic_shared_bike_station : R.drawable.ic_shared_bike_station_grey;
    }

    private int routeIconRes(boolean hasBikes) {
        return hasBikes ? R.drawable.ic_route_station : R.drawable.ic_route_station_grey;
    }

    /**
     * Every branch sets each visibility its row type needs, because a recycled row can keep the
     * settings of another type. A hub also shows its available count as text, for example "3".
     */
    private void bindItem(ViewHolder holder, int position) {
        Locatable item = items.get(position);
        if (item instanceof Vehicle) {
            showItemRow(holder);
            holder.binding.hubItemsTextView.setVisibility(View.GONE);
            Vehicle bike = (Vehicle)item;
            int iconResId = stationIconRes(bike.getHubId() == null);
            holder.binding.resultImageView.setImageResource(iconResId);
            holder.binding.bikeHubNameTextView.setText(bike.getName());
            holder.binding.bikeHubAddressTextView.setText(bike.getAddress());
        } else if (item instanceof Hub){
            Hub hub = (Hub)item;
            showItemRow(holder);
            holder.binding.hubItemsTextView.setVisibility(View.VISIBLE);
            int iconResId = routeIconRes(hub.hasAvailableVehicles());
            holder.binding.resultImageView.setImageResource(iconResId);
            holder.binding.bikeHubNameTextView.setText(hub.getName());
            holder.binding.bikeHubAddressTextView.setText(hub.getAddress());
            holder.binding.hubItemsTextView.setText(hub.getAvailableVehiclesAmount() + "");
        } else if (item instanceof Street){
            Street category = (Street)item;
            showHeaderRow(holder);
            holder.binding.resultImageView.setImageResource(R.drawable.ic_street_location);
            holder.binding.addressTextView.setText(category.getAddress());
        }
    }

    /**
     * Street rows show only the single address text.
     */
    private void showHeaderRow(ViewHolder holder) {
        holder.binding.bikeHubAddressTextView.setVisibility(View.GONE);
        holder.binding.bikeHubNameTextView.setVisibility(View.GONE);
        holder.binding.addressTextView.setVisibility(View.VISIBLE);
        holder.binding.hubItemsTextView.setVisibility(View.GONE);
    }

    /**
     * Leaves hubItemsTextView untouched; bindItem sets it in each branch.
     */
    private void showItemRow(ViewHolder holder) {
        holder.binding.bikeHubAddressTextView.setVisibility(View.VISIBLE);
        holder.binding.bikeHubNameTextView.setVisibility(View.VISIBLE);
        holder.binding.addressTextView.setVisibility(View.GONE);
    }

    public void clear() {
        items = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public Locatable getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return items.indexOf(items.get(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            MapSearchResultItemBinding binding = MapSearchResultItemBinding.inflate(LayoutInflater.from(context), parent, false);
            vh = new ViewHolder(binding);
            vh.binding.getRoot().setTag(vh);
        } else {
            vh = (ViewHolder)convertView.getTag();
        }

        bindItem(vh, position);
        return vh.binding.getRoot();
    }

    /**
     * Skips null lists and concatenates vehicles, hubs and streets before AppUtils orders them by
     * distance from location, which may be null.
     */
    public void updateResults(Location location, List<Vehicle> vehicles, List<Hub> hubs, List<Street> categories) {
        List<Locatable> all = new ArrayList<>();
        if (vehicles != null) {
            all.addAll(vehicles);
        }
        if (hubs != null) {
            all.addAll(hubs);
        }
        if (categories != null) {
            all.addAll(categories);
        }
        items = AppUtils.sortPointsByDistance(location, all);
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        public MapSearchResultItemBinding binding;

        public ViewHolder(MapSearchResultItemBinding binding) {
            this.binding = binding;
        }
    }
}
