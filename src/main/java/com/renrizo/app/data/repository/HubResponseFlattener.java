package com.renrizo.app.data.repository;

import com.renrizo.app.search.hub.HubEntity;
import com.renrizo.app.search.hub.HubResponseEntity;

import h.a.g_2;
import h.a.h_2;
import h.a.q.f_2;

import j.y.c.k_2;

/**
 * Emits each hub item of one response page separately, so all pages feed one collected list.
 */
final class HubResponseFlattener<T, R> implements f_2<HubResponseEntity, h_2<? extends HubEntity>> {

    public static final HubResponseFlattener INSTANCE = new HubResponseFlattener();

    @Override
    public final h_2<? extends HubEntity> a(HubResponseEntity it) {
        k_2.e(it, "<name for destructuring parameter 0>");
        return g_2.N(it.getItems());
    }
}
