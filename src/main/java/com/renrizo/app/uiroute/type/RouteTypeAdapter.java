/*
 * Shows a fixed list of four route types as rows, marking the row equal to the selected type with
 * a visible icon and drawing a divider under every row but the last. The activity passes itself in
 * as the listener. A row tap looks up the type at the holder's current adapter position and
 * forwards it to the listener. setSelectedType rebinds every row once the presenter confirms a
 * selection. Selection starts at UNKNOWN, which matches no listed row, so no row is marked until
 * it is set.
 */
package com.renrizo.app.uiroute.type;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.route.Route;
import com.renrizo.app.uiroute.binding.IconRowBinding;
import com.renrizo.app.uiroute.routetype.RouteType;

import java.util.Arrays;
import java.util.List;

public class RouteTypeAdapter extends RecyclerView.Adapter<RouteTypeAdapter.RouteTypeViewHolder> {

    /**
     * List order is display order, and position indexes straight into this list in both binding
     * and click handling.
     */
    private List<Route.RouteType> routeTypes = Arrays.asList(Route.RouteType.COMMUTE, Route.RouteType.ERRAND,
            Route.RouteType.RECREATION, Route.RouteType.WORK);
    private Route.RouteType selectedType = Route.RouteType.UNKNOWN;
    private RouteTypeView listener;

    public RouteTypeAdapter(RouteTypeView listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RouteTypeViewHolder holder, int position) {
        Route.RouteType routeType = routeTypes.get(position);

        // The divider is hidden only on the last row: with four types, positions 0 to 2 show it
        // and position 3 does not.
        holder.bind(RouteType.fromRouteType(routeType), position != routeTypes.size() - 1, routeType == selectedType);
    }

    @Override
    public RouteTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IconRowBinding binding = IconRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RouteTypeViewHolder(binding);
    }

    public void setSelectedType(Route.RouteType selected) {
        selectedType = selected;
        // A full refresh is used because both the old and the new selected rows must redraw, and
        // neither position is tracked.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return routeTypes.size();
    }

    public class RouteTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private IconRowBinding binding;

        public RouteTypeViewHolder(IconRowBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            // The whole row is the tap target.
            binding.getRoot().setOnClickListener(this);
        }

        public void bind(int labelResId, boolean showDivider, boolean active) {
            binding.labelText.setText(labelResId);
            binding.divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
            binding.iconImage.setVisibility(active ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // NO_POSITION occurs while the holder is being removed or has not been laid out
                // yet, and indexing the list with it would throw.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                listener.onRouteTypeClicked(routeTypes.get(getAdapterPosition()));
            }
        }
    }
}
