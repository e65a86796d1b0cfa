package com.renrizo.app.data.repository;

import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.vehicle.data.VehicleEntity;

import j.y.b.l_2;
import j.y.c.j_2;
import j.y.c.k_2;

/**
 * Maps each VehicleEntity from the paged vehicle listing to a domain Vehicle. The entity does the
 * conversion itself.
 */
final class VehicleListMapper extends j_2 implements l_2<VehicleEntity, Vehicle> {

    public static final VehicleListMapper INSTANCE = new VehicleListMapper();

    VehicleListMapper() {
        super(1, VehicleEntity.class, "mapToDomain", "mapToDomain()Lcom/renrizo/app/core/model/map/Vehicle;", 0);
    }

    @Override
    public final Vehicle d(VehicleEntity p1) {
        k_2.e(p1, "p1");
        return p1.mapToDomain();
    }
}
