package com.renrizo.app.data.repository;

import com.renrizo.app.vehicle.data.VehicleEntity;
import com.renrizo.app.vehicle.data.VehicleResponseEntity;

import h.a.g_2;
import h.a.h_2;
import h.a.q.f_2;

import j.y.c.k_2;

/**
 * Emits each vehicle item of one response page separately, so every page feeds the same collected
 * list.
 */
final class VehicleResponseFlattener<T, R> implements f_2<VehicleResponseEntity, h_2<? extends VehicleEntity>> {

    public static final VehicleResponseFlattener INSTANCE = new VehicleResponseFlattener();

    @Override
    public final h_2<? extends VehicleEntity> a(VehicleResponseEntity it) {
        k_2.e(it, "<name for destructuring parameter 0>");
        return g_2.N(it.getItems());
    }
}
