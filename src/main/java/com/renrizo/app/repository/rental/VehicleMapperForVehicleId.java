/*
 * Converts a VehicleEntity to a domain Vehicle by calling its mapToDomain, after rejecting null.
 * reserveVehicle maps its service result through the shared instance. The body matches the other
 * two vehicle mappers.
 */
package com.renrizo.app.repository.rental;

import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.vehicle.data.VehicleEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class VehicleMapperForVehicleId implements Function1<VehicleEntity, Vehicle> {
    public static final VehicleMapperForVehicleId instance = new VehicleMapperForVehicleId();

    VehicleMapperForVehicleId() {
    }

    @Override
    public final Vehicle invoke(VehicleEntity p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");

        return p1.mapToDomain();
    }
}
