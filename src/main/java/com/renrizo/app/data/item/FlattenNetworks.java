/*
 * Splits a list of network details into an Observable that emits each entry in order;
 * NetworkRepository flatMaps the subscribed-network responses through it.
 */
package com.renrizo.app.data.item;

import com.renrizo.app.model.subscription.NetworkDetailsEntity;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

// Emits every entry of a network details list on its own.
final class FlattenNetworks<T, R> implements Function {
    public static final FlattenNetworks INSTANCE = new FlattenNetworks<>();

    FlattenNetworks() {
    }

    @Override
    public Object apply(Object object) {
        // RxJava calls this raw entry point, and a non-List argument fails the cast.
        return flatten((List)object);
    }

    public final ObservableSource<? extends NetworkDetailsEntity> flatten(List<NetworkDetailsEntity> networkDetails) {
        Intrinsics.checkNotNullParameter(networkDetails, "networkDetails");
        // An empty list gives an Observable that just completes.
        return Observable.fromIterable(networkDetails);
    }
}
