package com.renrizo.app.data.repository;

import com.renrizo.app.model.subscription.NetworkSpecialAreaEntity;

import h.a.g_2;
import h.a.h_2;
import h.a.q.f_2;

import j.y.c.k_2;

import java.util.List;

/**
 * Splits the special-area list returned by the service into single entities, so each one can be
 * mapped on its own.
 */
final class SpecialAreaListFlattener<T, R> implements f_2<List<NetworkSpecialAreaEntity>, h_2<? extends NetworkSpecialAreaEntity>> {

    public static final SpecialAreaListFlattener INSTANCE = new SpecialAreaListFlattener();

    @Override
    public final h_2<? extends NetworkSpecialAreaEntity> a(List<NetworkSpecialAreaEntity> it) {
        k_2.e(it, "it");
        return g_2.N(it);
    }
}
