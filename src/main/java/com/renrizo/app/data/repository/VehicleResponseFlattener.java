/*
 * Turns one page of the vehicle listing into a stream of its VehicleEntity items, letting
 * concatMap join all pages into one ordered sequence of vehicles.
 */
package com.renrizo.app.data.repository;

import com.renrizo.app.vehicle.data.VehicleEntity;
import com.renrizo.app.vehicle.data.VehicleResponseEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class VehicleResponseFlattener<T, R> implements Function<VehicleResponseEntity, ObservableSource<? extends VehicleEntity>> {

    public static final VehicleResponseFlattener INSTANCE = new VehicleResponseFlattener();

    @Override
    public final ObservableSource<? extends VehicleEntity> apply(VehicleResponseEntity it) {
        Intrinsics.checkNotNullParameter(it, "<name for destructuring parameter 0>");
        // A page with no items adds nothing, but it does not end the stream.
        return Observable.fromIterable(it.getItems());
    }
}
