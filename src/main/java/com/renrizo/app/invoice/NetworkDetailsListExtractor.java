package com.renrizo.app.invoice;

import com.renrizo.app.model.subscription.NetworkDetailsEntity;

import h.a.g_2;
import h.a.h_2;
import h.a.q.f_2;

import java.util.List;

/**
 * Passes the whole network list to g_2.N unchanged; no entity is filtered or reordered here.
 */
final /* synthetic */ class NetworkDetailsListExtractor<T, R> implements f_2<List<NetworkDetailsEntity>, h_2<? extends NetworkDetailsEntity>> {
    public static final NetworkDetailsListExtractor INSTANCE = new NetworkDetailsListExtractor();

    NetworkDetailsListExtractor() {
    }

    @Override
    public final h_2<? extends NetworkDetailsEntity> a(List<NetworkDetailsEntity> it) {
        return g_2.N(it);
    }
}
