/*
 * Concrete support screen that narrows the networks list to one id and clears a per-instance cache
 * when its view is destroyed.
 */
package com.renrizo.app.ui.support;

import com.renrizo.app.model.network.Network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SupportFragment extends SupportCoreFragment {
    private HashMap cache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    @Override
    protected List<Network> filterNetworks(List<Network> networks) {
        // Null passes through so the presenter skips the section entirely; a list with no match
        // yields an empty list, which hides the section, and duplicates of the id are all kept in
        // order.
        if (networks == null) {
            return null;
        }
        List<Network> filtered = new ArrayList<>();

        // Only the network with id 122 is listed
        for (Network network : networks) {
            if ((network.getId() == 122)) {
                filtered.add(network);
            }
        }
        return filtered;
    }

    public void clearCache() {

        if (this.cache != null) {
            this.cache.clear();
        }
    }
}
