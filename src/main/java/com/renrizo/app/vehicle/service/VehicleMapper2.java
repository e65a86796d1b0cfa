/*
 * A stateless Function1 singleton that converts a VehicleEntity with mapToDomain.
 * VehicleServiceImpl.reportVehicleIssue applies it to each vehicle the request emits.
 */
package com.renrizo.app.vehicle.service;

import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.vehicle.data.VehicleEntity;

import kotlin.jvm.functions.Function1;

final class VehicleMapper2 implements Function1<VehicleEntity, Vehicle> {
    public static final VehicleMapper2 INSTANCE = new VehicleMapper2();

    VehicleMapper2() {
    }

    @Override
    public final Vehicle invoke(VehicleEntity vehicleEntity) {
        return vehicleEntity.mapToDomain();
    }
}
