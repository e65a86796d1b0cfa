/*
 * Error handler for addNetworkSubscription: it keeps the network that was being enriched. When the
 * subscription request fails with one of the listed HTTP statuses, it emits that network as it was
 * so the stream continues. Every other error, including non-HTTP throwables, is re-emitted
 * unchanged.
 */
package com.renrizo.app.data.item;

import com.renrizo.app.model.subscription.NetworkDataEntity;

/**
 * Falls back to the given network when its subscription cannot be read (401, 403 or 404).
 */
final class NetworkErrorFallback<T, R> implements io.reactivex.functions.Function<Throwable, io.reactivex.ObservableSource<? extends NetworkDataEntity>> {

  private final NetworkDataEntity instance;

  NetworkErrorFallback(final NetworkDataEntity instance) {
    this.instance = instance;
  }

  @Override
  public final io.reactivex.ObservableSource<? extends NetworkDataEntity> apply(final Throwable throwable) {
    // The status codes come from BaseNetworkRepository, so both fallbacks share the same
    // constants.
    if (throwable instanceof retrofit2.HttpException &&
        (((retrofit2.HttpException) throwable).code() == BaseNetworkRepository.HTTP_UNAUTHORIZED_CODE ||
            ((retrofit2.HttpException) throwable).code() == BaseNetworkRepository.HTTP_FORBIDDEN_CODE ||
            ((retrofit2.HttpException) throwable).code() == BaseNetworkRepository.HTTP_NOT_FOUND_CODE)) {
      return io.reactivex.Observable.just(instance);
    } else {
      return io.reactivex.Observable.error(throwable);
    }
  }

}
