/*
 * Matches a network when the lowercased query appears in its city or its name, also lowercased.
 */
package com.renrizo.app.ui.view.search.filter;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.ui.view.search.SearchFilter;

public class StationNameFilter implements SearchFilter<Network> {

    @Override
    public boolean matches(String query, Network item) {
        // A null or empty query matches everything, even a null item, because it is checked first.
        if (query == null || query.length() == 0) return true;
        if (item == null) return false;
        query = query.toLowerCase();
        return item.getDetails().getCity().toLowerCase().contains(query)
                || item.getDetails().getName().toLowerCase().contains(query);
    }
}
