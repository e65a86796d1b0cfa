/*
 * Keeps a cache of networks, each wrapped in a NetworkOverlay and keyed by network id, and reports
 * to one listener which networks a given point has entered or left. Data arrives over the default
 * EventBus. clearNetworks registers the object, refreshNetworks empties the cache and posts a
 * NetworkEvent, and the handlers below refill the cache from result events, which reach the object
 * only while it is registered; reload unregisters it. showNetworkAt tests the point against every
 * cached overlay and updates the entered-id set that getNetworkIds copies out.
 */
package com.renrizo.app.ui.mainmap.impl;

import android.util.SparseArray;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkSubscription;
import com.renrizo.app.check.network.NetworkError;
import com.renrizo.app.check.network.NetworkEvent;
import com.renrizo.app.check.network.NetworkListResponse;
import com.renrizo.app.check.network.NetworkListResult;
import com.renrizo.app.ui.map.model.NetworkOverlay;
import com.renrizo.app.ui.mainmap.map.NetworkManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarkerProviderImpl implements NetworkManager {
    private NetworkListener listener;
    /**
     * Ids of the networks whose overlay contained the last point given to showNetworkAt; the set
     * is reset whenever a NetworkListResult arrives.
     */
    private Set<Integer> enteredBikeIds = new HashSet<>();
    private SparseArray<NetworkOverlay> bikeSpotsById = new SparseArray<>();

    @Override
    public void clearNetworks() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void refreshNetworks() {
        bikeSpotsById = new SparseArray<>();
        EventBus.getDefault().post(new NetworkEvent());
    }

    @Override
    public void showNetworkAt(LatLng ll, int zoom) {
        // A zoom of 1 leaves the entered set and the listener untouched.
        if (zoom == 1) return;

        List<Network> newBikeSpots = new ArrayList<>();
        List<Network> removedBikeSpots = new ArrayList<>();

        // Each overlay is reported at most once per transition: entering adds its id and leaving
        // removes it. Example: entered is {3} and the point now lies only in overlay 5, so 5 goes
        // to the loaded list and 3 to the removed list.
        for (int i = 0; i < bikeSpotsById.size(); i++) {
            int key = bikeSpotsById.keyAt(i);
            NetworkOverlay bOverlay = bikeSpotsById.get(key);
            if (bOverlay.containsLatLng(ll)) {
                if (!enteredBikeIds.contains(key)) {
                    enteredBikeIds.add(key);
                    newBikeSpots.add(bOverlay.getNetwork());
                }
            } else {
                if (enteredBikeIds.contains(key)) {
                    enteredBikeIds.remove(key);
                    removedBikeSpots.add(bOverlay.getNetwork());
                }
            }
        }

        // The listener hears only non-empty changes, with new entries reported before removals.
        if (newBikeSpots.size() > 0)
            listener.onNetworksLoaded(newBikeSpots);

        if (removedBikeSpots.size() > 0)
            listener.onNetworksRemoved(removedBikeSpots);
    }

    @Override
    public List<Network> getNetworks(boolean activeOnly) {
        List<Network> bikeSpots = new ArrayList<>();
        for (int i = 0; i < bikeSpotsById.size(); i++) {
            if (activeOnly && bikeSpotsById.valueAt(i).getNetwork().getDetails().getSubscriptionState() != NetworkSubscription.SubscriptionState.ACTIVE)
                continue;
            bikeSpots.add(bikeSpotsById.valueAt(i).getNetwork());
        }
        return bikeSpots;
    }

    @Override
    public void reload() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Network getNetworkAt(int id) {
        NetworkOverlay overlay = bikeSpotsById.get(id);
        if (overlay != null)
            return overlay.getNetwork();
        return null;
    }

    @Override
    public boolean hasNetworks() {
        return bikeSpotsById.size() > 0;
    }

    @Override
    public void addListener(NetworkListener listener) {
        this.listener = listener;
    }

    private void cacheBikeSpots(List<Network> bikeSpots) {
        for (Network spot : bikeSpots) {
            // put replaces any overlay already stored under the same id; ids absent from the list
            // stay cached.
            bikeSpotsById.put(spot.getId(), new NetworkOverlay(spot));
        }
    }

    @Override
    public List<Integer> getNetworkIds() {
        List<Integer> bikeSpotIds = new ArrayList<>();
        for (Integer id : enteredBikeIds) {
            bikeSpotIds.add(id);
        }
        return bikeSpotIds;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NetworkError event) {
        listener.onLoadStarted();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NetworkListResult event) {
        cacheBikeSpots(event.getNetworks());
        // A full result restarts entry tracking, so the next showNetworkAt reports every network
        // that contains the point as newly entered.
        enteredBikeIds = new HashSet<>();
        listener.onNetworksUpdated(event.getNetworks());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NetworkListResponse event) {
        cacheBikeSpots(event.getNetworks());
    }
}
