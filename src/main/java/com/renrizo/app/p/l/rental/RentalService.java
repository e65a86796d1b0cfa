/*
 * Declares reactive reads of one rental's route-and-network aggregate by id, and of the current
 * rentals.
 */
package com.renrizo.app.p.l.rental;

import com.renrizo.app.model.aggregate.RentalRouteNetwork;
import com.renrizo.app.model.data.rentalsummary.CurrentRentals;

import io.reactivex.Observable;

public interface RentalService {


    Observable<RentalRouteNetwork> getRouteNetwork2(int id);

    Observable<CurrentRentals> getCurrentRentals();
}
