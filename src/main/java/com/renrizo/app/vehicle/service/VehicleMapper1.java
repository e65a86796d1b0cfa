package com.renrizo.app.vehicle.service;

import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.vehicle.data.VehicleEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * This is a shared stateless reference to VehicleEntity.mapToDomain. Its arity is 1 because the
 * entity itself is the only argument. A null entity throws NullPointerException.
 */
final class VehicleMapper1 extends FunctionReferenceImpl implements Function1<VehicleEntity, Vehicle> {
    public static final VehicleMapper1 INSTANCE = new VehicleMapper1();

    VehicleMapper1() {
        super(1, VehicleEntity.class, "mapToDomain", "mapToDomain()Lcom/renrizo/app/core/model/map/Vehicle;", 0);
    }

    @Override
    public final Vehicle invoke(VehicleEntity vehicleEntity) {
        return vehicleEntity.mapToDomain();
    }
}
