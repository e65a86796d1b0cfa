/*
 * Declares reactive operations on networks: loading Network and NetworkSubscription lists as
 * Observables, and updating or deleting one network by integer id as Completables.
 */
package com.renrizo.app.data.item;

import java.util.List;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkSubscription;

import io.reactivex.Observable;

public interface ItemRepository {
    /**
     * Loads list of items
     * @return returns list of items
     */
    Observable<List<Network>> loadItems(boolean all);

    io.reactivex.Completable updateItem(int id, String roles);

    Observable<List<NetworkSubscription>> loadCategories();

    io.reactivex.Completable deleteItem(int id);
}
