/*
 * Declares the source of Network objects for the map. Callers register listeners, read networks by
 * active flag, by id list or by index, and trigger refresh, reload or clear. Listeners hear load
 * start and get network lists on update, load and removal.
 */
package com.renrizo.app.ui.mainmap.map;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.renrizo.app.model.network.Network;

import java.util.List;

public interface NetworkManager {
    void addListener(NetworkListener listener);

    List<Network> getNetworks(boolean active);

    List<Integer> getNetworkIds();

    Network getNetworkAt(int index);

    void showNetworkAt(LatLng point, int id);

    void refreshNetworks();

    void clearNetworks();

    boolean hasNetworks();

    void reload();

    interface NetworkListener {
        void onLoadStarted();
        void onNetworksUpdated(List<Network> networks);
        void onNetworksLoaded(List<Network> networks);
        void onNetworksRemoved(List<Network> networks);
    }
}
