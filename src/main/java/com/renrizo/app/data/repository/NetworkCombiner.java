/*
 * Combines the four values zipped for each network (the id, the vehicle list, the hub list and the
 * area list) into one NetworkInventory. invoke is the Function4 entry point: it unboxes the id and
 * narrows the list types before calling createNetwork.
 */
package com.renrizo.app.data.repository;

import com.renrizo.app.model.aggregate.NetworkInventory;
import com.renrizo.app.domain.Hub;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.model.network.AreaZone;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class NetworkCombiner implements Function4<Integer, List<? extends Vehicle>, List<? extends Hub>, List<? extends AreaZone>, NetworkInventory> {

    public static final NetworkCombiner INSTANCE = new NetworkCombiner();

    NetworkCombiner() {
    }

    @Override
    public NetworkInventory invoke(Integer p1, List<? extends Vehicle> p2, List<? extends Hub> p3, List<? extends AreaZone> p4) {
        // The casts are unchecked and only narrow the wildcard list types; a null id would throw
        // when it is unboxed.
        return this.createNetwork(p1.intValue(), (List<Vehicle>) p2, (List<Hub>) p3, p4);
    }

    public final NetworkInventory createNetwork(int p1, List<Vehicle> p2, List<Hub> p3, List<? extends AreaZone> p4) {
        Intrinsics.checkNotNullParameter(p2, "p2");
        Intrinsics.checkNotNullParameter(p3, "p3");
        Intrinsics.checkNotNullParameter(p4, "p4");
        return new NetworkInventory(p1, p2, p3, p4);
    }
}
