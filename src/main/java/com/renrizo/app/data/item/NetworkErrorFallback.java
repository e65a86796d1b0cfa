package com.renrizo.app.data.item;

import com.renrizo.app.model.subscription.NetworkDataEntity;

/**
 * Falls back to the given network when its subscription cannot be read (401, 403 or 404).
 */
final class NetworkErrorFallback<T, R> implements h.a.q.f_2<Throwable, h.a.h_2<? extends NetworkDataEntity>> {

  /**
   * The network returned unchanged when its subscription read is refused.
   */
  private final NetworkDataEntity instance;

  NetworkErrorFallback(final NetworkDataEntity instance) {
    this.instance = instance;
  }

  @Override
  public final h.a.h_2<? extends NetworkDataEntity> a(final Throwable throwable) {
    // Only m.j_2 failures whose a() is 401, 403 or 404 fall back; every other throwable goes to
    // h.a.g_2.A unchanged.
    if (throwable instanceof m.j_2 &&
        (((m.j_2) throwable).a() == BaseNetworkRepository.HTTP_UNAUTHORIZED_CODE ||
            ((m.j_2) throwable).a() == BaseNetworkRepository.HTTP_FORBIDDEN_CODE ||
            ((m.j_2) throwable).a() == BaseNetworkRepository.HTTP_NOT_FOUND_CODE)) {
      return h.a.g_2.R(instance);
    } else {
      return h.a.g_2.A(throwable);
    }
  }

}
