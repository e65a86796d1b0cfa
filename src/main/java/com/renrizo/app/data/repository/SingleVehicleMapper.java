/*
 * Converts the VehicleEntity returned by a single-vehicle lookup into a domain Vehicle through the
 * entity's mapToDomain; a null entity throws before any mapping takes place.
 */
package com.renrizo.app.data.repository;

import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.vehicle.data.VehicleEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class SingleVehicleMapper implements Function1<VehicleEntity, Vehicle> {

    public static final SingleVehicleMapper INSTANCE = new SingleVehicleMapper();

    SingleVehicleMapper() {
    }

    @Override
    public final Vehicle invoke(VehicleEntity p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        return p1.mapToDomain();
    }
}
