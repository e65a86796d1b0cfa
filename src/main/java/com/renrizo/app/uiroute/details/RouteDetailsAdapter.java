/*
 * Builds and shows the list under the route map as a flat list of typed items: optional route type
 * headings and text rows, a public route toggle, and a route info heading with a status row.
 * setRouteTypeIds creates the items, the update methods change them in place and call
 * notifyDataSetChanged, and onCreateViewHolder and onBindViewHolder pick a binding and holder by
 * each item's type number. Clicks on the toggle and on the route type row are passed to the
 * RouteDetailsView given at construction.
 */
package com.renrizo.app.uiroute.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.route.Route;
import com.renrizo.app.uiroute.Strings;
import com.renrizo.app.uiroute.binding.SingleTextBinding;
import com.renrizo.app.uiroute.binding.SwitchRowBinding;
import com.renrizo.app.uiroute.binding.TitleSubtitleBinding;
import com.renrizo.app.uiroute.binding.TwoTextRowBinding;
import com.renrizo.app.uiroute.details.items.HeaderItem;
import com.renrizo.app.uiroute.details.items.ItemType;
import com.renrizo.app.uiroute.details.items.StatusItem;
import com.renrizo.app.uiroute.details.items.TextItem;
import com.renrizo.app.uiroute.details.items.ToggleItem;
import com.renrizo.app.uiroute.routetype.RouteType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

// View types: 0 header, 1 info, 2 public route, 3 route type
public class RouteDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shows a heading whose text comes from a string resource id.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        private SingleTextBinding binding;

        public HeaderViewHolder(SingleTextBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public void bindTitle(final int titleResId) {
            binding.textView.setText(titleResId);
        }
    }

    public class InfoViewHolder extends RecyclerView.ViewHolder {

        private TitleSubtitleBinding binding;
        
        public InfoViewHolder(TitleSubtitleBinding binding) {
            super(binding.getRoot());
            
            this.binding = binding;
        }

        public void bindInfo(final int titleResId, final String subtitle) {
            binding.titleText.setText(titleResId);
            // A null subtitle hides the subtitle view, so a row whose info has not arrived shows
            // only its title.
            if (subtitle != null) {
                binding.subtitleText.setText(subtitle);
                binding.subtitleText.setVisibility(View.VISIBLE);
            }
            else {
                binding.subtitleText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only the switch listens for clicks, and a click only notifies the adapter's view; the
     * ToggleItem's selected flag changes when setPublicRoute is called.
     */
    public class PublicRouteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private SwitchRowBinding binding;

        public PublicRouteViewHolder(SwitchRowBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            binding.toggleSwitch.setOnClickListener(this);
        }

        public void bindPublicRoute(final boolean isToggled, final boolean isExpanded) {
            binding.toggleSwitch.setChecked(isToggled);
            // The switch stays hidden until updateInfo marks the item expanded.
            binding.toggleSwitch.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        }

        /**
         * The two animations start together, one on the switch and one on its label.
         */
        public void playAnimation(final Animation rideInfo, final Animation headerInfo) {
            binding.toggleSwitch.startAnimation(rideInfo);
            binding.labelText.startAnimation(headerInfo);
        }

        @Override
        public void onClick(final View v) {
            // view is the adapter's outer field, not the clicked View v, so this check guards the
            // screen callback.
            if (view == null) {
                return;
            }
            view.onPublicRouteClicked();
        }
    }

    public class RouteTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TwoTextRowBinding binding;

        public RouteTypeViewHolder(TwoTextRowBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            // The whole row is clickable, and a click reaches the screen as onHeaderClicked.
            binding.getRoot().setOnClickListener(this);
        }
        
        public void hideRouteType() {
            // INVISIBLE keeps the value's space in the row, unlike GONE.
            binding.valueText.setVisibility(View.INVISIBLE);
        }

        public void showRouteType(final int routeTypeId) {
            binding.valueText.setVisibility(View.VISIBLE);
            // The value is a string resource id produced by RouteType.fromRouteType.
            binding.valueText.setText(routeTypeId);
        }

        @Override
        public void onClick(final View v) {
            if (view == null) {
                return;
            }
            view.onHeaderClicked();
        }
    }

    private RouteDetailsView view;

    /**
     * Casts elsewhere assume header items report type 0, TextItem 1, ToggleItem 2 and StatusItem
     * 3.
     */
    private List<ItemType> items = new ArrayList<>();

    public RouteDetailsAdapter(final RouteDetailsView view) {
        this.view = view;
    }

    public int indexOfPublicRoute() {
        // Returns the position of the first toggle item, or -1 if none has been added yet.
        for (int i = 0; i < items.size(); i++) {
            int type = items.get(i).getType();
            if (type == 2) {
                return i;
            }
        }
        return -1;
    }

    public void setRouteTypeIds(final List<Integer> routeTypes) {

        // Example: two route type ids append a heading, two text rows, the toggle, a second
        // heading and the status row, six items, onto whatever the list already holds.
        if (routeTypes != null && routeTypes.size() > 0) {
            items.add(new HeaderItem(Strings.ROUTE_TYPES_TITLE));
            for (int routeType : routeTypes) {
                // Each id serves both as the row title's string resource and as its key into the
                // map passed to updateInfo.
                items.add(new TextItem(routeType));
            }
        }

        items.add(new ToggleItem());

        items.add(new HeaderItem(Strings.ROUTE_INFO_TITLE));
        items.add(new StatusItem());

        notifyDataSetChanged();
    }

    public void updateInfo(final LinkedHashMap<Integer, String> infoText, final boolean isPublicRoute, final Route.RouteType routeType) {

        for (ItemType item : items) {
            switch (item.getType()) {

                case 1: {
                    TextItem text = (TextItem) item;
                    // The int id is boxed for the map lookup; a missing key keeps the row's
                    // previous text.
                    String value = infoText.get(text.getValue());
                    if (value != null) {
                        text.setText(value);
                    }
                } break;

                case 2: {
                    ToggleItem publicRoute = (ToggleItem) item;
                    publicRoute.setSelected(isPublicRoute);
                    // Any info update also reveals the public route switch.
                    publicRoute.setExpanded(true);
                } break;

                case 3: {
                    StatusItem status = (StatusItem) item;
                    status.setStatus(routeType);
                } break;
            }
        }

        notifyDataSetChanged();
    }

    public void setPublicRoute(final boolean isPublicRoute) {
        for (ItemType item : items) {
            // Only the first toggle item is updated; if none exists nothing is refreshed.
            if (item.getType() == 2) {
                ToggleItem publicRoute = (ToggleItem) item;
                publicRoute.setSelected(isPublicRoute);
                notifyDataSetChanged();
                break;
            }
        }
    }

    public void setRouteType(final Route.RouteType routeType) {
        for (ItemType item : items) {
            if (item.getType() == 3) {
                StatusItem status = (StatusItem) item;
                status.setStatus(routeType);
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Items report their own view type, so the list order decides which holder each position
        // gets.
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // The holder's own view type is used, which matches the item type returned by
        // getItemViewType for this position.
        final int viewType = holder.getItemViewType();
        switch (viewType) {

            case 0: {
                int title = ((HeaderItem) items.get(position)).getValue();
                ((HeaderViewHolder) holder).bindTitle(title);
            } break;
            
            case 1: {
                TextItem item = (TextItem) items.get(position);
                ((InfoViewHolder) holder).bindInfo(item.getValue(), item.getText());
            } break;
            
            case 2: {
                boolean selected = ((ToggleItem) items.get(position)).isSelected();
                boolean expanded = ((ToggleItem) items.get(position)).isExpanded();
                ((PublicRouteViewHolder) holder).bindPublicRoute(selected, expanded);
            } break;

            case 3: {
                Route.RouteType type = ((StatusItem) items.get(position)).getStatus();
                // Null or UNKNOWN hides the value, so an unset route type leaves the value blank.
                if (type != null && type != Route.RouteType.UNKNOWN) {
                    int routeType = RouteType.fromRouteType(type);
                    ((RouteTypeViewHolder) holder).showRouteType(routeType);

                } else {
                    ((RouteTypeViewHolder) holder).hideRouteType();
                }
            } break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        switch (viewType) {

            case 0: {
                // Each row is inflated with attachToParent false because RecyclerView adds the
                // view itself.
                SingleTextBinding binding = SingleTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new HeaderViewHolder(binding);
            } break;

            case 1: {
                TitleSubtitleBinding binding = TitleSubtitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new InfoViewHolder(binding);
            } break;

            case 2: {
                SwitchRowBinding binding = SwitchRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new PublicRouteViewHolder(binding);
            } break;

            case 3: {
                TwoTextRowBinding binding = TwoTextRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new RouteTypeViewHolder(binding);
            } break;

            // Type numbers other than 0 to 3 produce no holder.
            default: {
                holder = null;
            } break;
        }

        return holder;
    }
}
