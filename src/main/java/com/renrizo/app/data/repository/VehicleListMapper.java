/*
 * Maps each VehicleEntity from the paged vehicle listing to a domain Vehicle via mapToDomain. It
 * is used through FunctionWrapper inside map and rejects null entities.
 */
package com.renrizo.app.data.repository;

import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.vehicle.data.VehicleEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class VehicleListMapper implements Function1<VehicleEntity, Vehicle> {

    public static final VehicleListMapper INSTANCE = new VehicleListMapper();

    VehicleListMapper() {
    }

    @Override
    public final Vehicle invoke(VehicleEntity p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        return p1.mapToDomain();
    }
}
