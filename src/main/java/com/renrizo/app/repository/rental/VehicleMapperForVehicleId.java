package com.renrizo.app.repository.rental;

import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.vehicle.data.VehicleEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Turns the reserved VehicleEntity into a Vehicle for reserveVehicle; same conversion as the hub
 * and fetch mappers.
 */
final class VehicleMapperForVehicleId extends FunctionReferenceImpl implements Function1<VehicleEntity, Vehicle> {
    public static final VehicleMapperForVehicleId instance = new VehicleMapperForVehicleId();

    VehicleMapperForVehicleId() {
        super(1, VehicleEntity.class, "mapToDomain", "mapToDomain()Lcom/renrizo/app/core/model/map/Vehicle;", 0);
    }

    @Override
    public final Vehicle d(VehicleEntity p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");

        return p1.mapToDomain();
    }
}
