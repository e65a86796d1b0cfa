package com.renrizo.app.p.l.rental;

import com.renrizo.app.model.aggregate.RentalRouteNetwork;
import com.renrizo.app.core.model.rental.CurrentRentals;

import h.a.g_2;

public interface RentalService {


    /**
     * Loads the rental by id, then its route and network, and joins all three into one
     * RentalRouteNetwork.
     */
    g_2<RentalRouteNetwork> getRouteNetwork2(int id);

    g_2<CurrentRentals> getCurrentRentals();
}
