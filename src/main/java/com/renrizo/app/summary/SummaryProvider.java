/*
 * Exposes a stream that pairs a User with CurrentRentals, user first; SummaryRepository supplies
 * it.
 */
package com.renrizo.app.summary;

import io.reactivex.Observable;

import kotlin.Pair;

import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.o.j.user.User;

public interface SummaryProvider {
    Observable<Pair<User, CurrentRentals>> observeSummary();
}
