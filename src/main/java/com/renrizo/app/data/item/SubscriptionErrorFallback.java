package com.renrizo.app.data.item;

import com.renrizo.app.model.subscription.NetworkSubscriptionEntity;

import j.t.l_2;

import java.util.List;

/**
 * Falls back to an empty subscription list when subscriptions are not accessible (401 or 403).
 */
final class SubscriptionErrorFallback<T, R> implements h.a.q.f_2<Throwable, h.a.h_2<? extends List<? extends NetworkSubscriptionEntity>>> {

  /**
   * Stateless, so one shared instance serves every call.
   */
  static final SubscriptionErrorFallback INSTANCE = new SubscriptionErrorFallback<>();

  private SubscriptionErrorFallback() {
  }

  @Override
  public final h.a.h_2<? extends List<NetworkSubscriptionEntity>> a(final Throwable throwable) {
    // Unlike NetworkErrorFallback, 404 is not covered. A 404 and any non-m.j_2 throwable go to
    // h.a.g_2.A unchanged.
    if (throwable instanceof m.j_2 &&
        (((m.j_2) throwable).a() == BaseNetworkRepository.HTTP_UNAUTHORIZED_CODE ||
            ((m.j_2) throwable).a() == BaseNetworkRepository.HTTP_FORBIDDEN_CODE)) {
      return h.a.g_2.R(l_2.f());
    } else {
      return h.a.g_2.A(throwable);
    }
  }
}
