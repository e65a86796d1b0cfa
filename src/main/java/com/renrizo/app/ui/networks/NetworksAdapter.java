/*
 * Lists networks ordered by distance from a stored location. setNetworks sorts the incoming list
 * and refreshes the whole list, and each row binds the icon, name and city. A tap forwards the
 * network at the current adapter position to the NetworksView listener.
 */
package com.renrizo.app.ui.networks;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.binding.NetworksListItemBinding;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.uicore.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class NetworksAdapter extends RecyclerView.Adapter<NetworksAdapter.NetworkViewHolder> {

    private List<Network> networks = new ArrayList<>();
    private NetworksView listener;
    /**
     * This is read only when setNetworks sorts, so it must be set before networks arrive; changing
     * it later does not reorder the current list.
     */
    private Location location;

    public NetworksAdapter(NetworksView listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(NetworkViewHolder holder, int position) {
        holder.bind(networks.get(position));
    }

    @Override
    public NetworkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NetworksListItemBinding binding = NetworksListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NetworkViewHolder(binding);
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setNetworks(List<Network> networks) {
        // A null list is ignored, and the previous contents stay shown.
        if (networks != null) {
            this.networks = AppUtils.sortStationsByDistance(location, networks);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return networks.size();
    }

    public class NetworkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private NetworksListItemBinding binding;

        public NetworkViewHolder(NetworksListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        public void bind(Network network) {
            if (network != null) {
                // Universal Image Loader loads the icon URL asynchronously into the avatar view.
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(network.getDetails().getIconUrl(), binding.avatarImageView);
                binding.nameTextView.setText(network.getDetails().getName());
                UiUtils.setTextOrHide(binding.cityTextView, network.getDetails().getCity());
            }
        }

        @Override
        public void onClick(View v) {
            if (listener == null) return;
            int position = getAdapterPosition();
            // NO_POSITION (-1) is returned while the row is not yet laid out in the current data,
            // so this guard avoids networks.get(-1).
            if (position == RecyclerView.NO_POSITION) return;
            listener.onNetworkClicked(networks.get(position));
        }
    }
}
