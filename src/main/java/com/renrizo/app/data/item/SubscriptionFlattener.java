package com.renrizo.app.data.item;

import com.renrizo.app.model.subscription.NetworkSubscriptionEntity;

import java.util.List;

final class SubscriptionFlattener<T, R> implements h.a.q.f_2 {

  static final SubscriptionFlattener INSTANCE = new SubscriptionFlattener<>();

  private SubscriptionFlattener() {
  }

  @Override
  public Object a(final Object value) {
    // Raw entry point: the value must be a List, or the cast throws ClassCastException.
    return a((List) value);
  }

  public final h.a.h_2<? extends NetworkSubscriptionEntity> a(final List<NetworkSubscriptionEntity> source) {
    return h.a.g_2.N(source);
  }
}
