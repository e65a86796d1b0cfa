package com.renrizo.app.data.item;

import com.renrizo.app.model.subscription.NetworkDataEntity;

import java.util.List;

final class NetworkListFlattener<T, R> implements h.a.q.f_2 {

  static final NetworkListFlattener INSTANCE = new NetworkListFlattener<>();

  private NetworkListFlattener() {
  }

  @Override
  public Object a(final Object value) {
    // The raw override only casts to List and forwards. A non-List value throws
    // ClassCastException.
    return a((List) value);
  }

  public final h.a.h_2<? extends NetworkDataEntity> a(final List<NetworkDataEntity> networkDataEntities) {
    return h.a.g_2.N(networkDataEntities);
  }

}
