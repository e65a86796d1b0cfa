/*
 * RecyclerView adapter that turns routes into card rows showing start date and time, duration and
 * distance with their labels, and a thumbnail. It keeps the current route list and a lookup of
 * Network objects by id, which supplies each route's time zone. setRoutesWithDetails replaces the
 * list and merges in networks, while addRoutes appends a further page. Tapping a card reports the
 * route at that adapter position to the RouteListView.
 */
package com.renrizo.app.uiroute.list;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.model.Units;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.route.Route;
import com.renrizo.app.uiroute.RouteIcons;
import com.renrizo.app.uiroute.Strings;
import com.renrizo.app.uiroute.binding.DetailCardBinding;
import com.renrizo.app.ride.DateTimeHelper;
import com.renrizo.app.ride.DistanceFormatter;

import java.util.ArrayList;
import java.util.List;

public class RouteListAdapter extends RecyclerView.Adapter<RouteListAdapter.RouteViewHolder> {

    private DateTimeHelper dateFormatter;

    public class RouteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private DetailCardBinding binding;

        public RouteViewHolder(DetailCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        /**
         * The two int parameters are string resource ids set through setText(int), and each value
         * goes to the view in the order the lines below show.
         */
        public void bindRow(String startDate, String imageUrl, String duration, @StringRes int durationIcon,
            String distance, @StringRes int distanceIcon) {
            binding.titleText.setText(startDate);
            binding.timeText.setText(duration);
            binding.distanceText.setText(durationIcon);
            binding.priceText.setText(distance);
            binding.subtitleText.setText(distanceIcon);
            // The placeholder is set before the load starts, so a recycled card does not keep the
            // previous row's image while the new one is fetched.
            binding.photoImage.setImageResource(RouteIcons.ic_route_placeholder);
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imageUrl, binding.photoImage);
        }

        @Override public void onClick(View v) {
            if (listener != null) {
                int position = getAdapterPosition();
                // NO_POSITION is returned while the row is removed or awaiting layout, and the
                // click is ignored in that case.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                Route route = routes.get(position);
                listener.onRouteSelected(route);
            }
        }
    }

    private RouteListView listener;
    private List<Route> routes = new ArrayList<>();
    private SparseArray<Network> detailsById = new SparseArray<>();
    private DistanceFormatter unitFormatter;
    /**
     * The unit is read once from the logged user when the adapter is built, and later changes do
     * not reach this adapter.
     */
    private Units distanceUnit;

    public RouteListAdapter(RouteListView listener, SessionManager sessionManager,
        DistanceFormatter unitFormatter, DateTimeHelper dateFormatter) {
        this.listener = listener;
        this.distanceUnit = Units.fromAccount(sessionManager.getLoggedUser());
        this.unitFormatter = unitFormatter;
        this.dateFormatter = dateFormatter;
    }

    private Network findDetailsFor(Route route) {
        // Returns null for a null route or for a network id with no stored entry.
        return route != null ? detailsById.get(route.getNetworkId()) : null;
    }

    public void addRoutes(List<Route> items) {
        if (items != null) {
            // A null page is ignored, and a non-null one is appended in place before every row is
            // redrawn.
            routes.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void setRoutesWithDetails(List<Network> values, List<Route> items) {
        // values must be non-null. Networks are merged into the map, so an entry with the same id
        // overwrites the old one and other entries stay.
        for (Network value : values) {
            detailsById.put(value.getId(), value);
        }
        // The caller's list object is kept as is, so later addRoutes calls append into that same
        // list.
        this.routes = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RouteViewHolder holder, int position) {
        Route route = routes.get(position);
        Network network = findDetailsFor(route);
        // Without a matching network, a null zone is passed to the formatter.
        String timezone = network != null ? network.getDetails().getTimezone() : null;

        String startDate = dateFormatter.format(DateTimeHelper.DateTimeFormat.DATE_SHORT, route.getStartTime(), timezone)
            + " "
            + dateFormatter.format(DateTimeHelper.DateTimeFormat.TIME_SHORT, route.getStartTime(), timezone);
        long durationMs = dateFormatter.getDurationMillis(route.getStartTime(), route.getFinishTime());
        // The cast narrows the milliseconds to int before the division, so 90000 ms gives 90
        // seconds.
        String durationStr = dateFormatter.formatDuration((int)durationMs / 1000, null, null);
        // The duration in seconds is compared with LONG_DURATION to choose between the long and
        // short label.
        int durationIcon = durationMs / 1000L >= DateTimeHelper.LONG_DURATION ? Strings.duration_label_long : Strings.duration_label_short;
        // Whatever milesToKm returns is multiplied by 1000, so a return of 2.5 is passed on as
        // 2500.
        double distanceKm = unitFormatter.milesToKm(route.getDistance()) * 1000;
        String distanceStr = unitFormatter.formatDistance(distanceKm, distanceUnit, false);
        // Only IMPERIAL gets the imperial label, and any other unit gets the metric one.
        int distanceIcon = (distanceUnit == Units.IMPERIAL) ? Strings.distance_label_imperial : Strings.distance_label_metric;
        holder.bindRow(startDate, route.getThumbnail(), durationStr,
            durationIcon, distanceStr, distanceIcon);
    }

    @Override
    public RouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DetailCardBinding binding = DetailCardBinding.inflate(LayoutInflater.from(parent.getContext()),
            parent, false);
        return new RouteViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }
}
