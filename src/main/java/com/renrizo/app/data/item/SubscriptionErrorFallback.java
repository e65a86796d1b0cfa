/*
 * Error handler for the subscription request in loadItems when subscriptions are included. A 401
 * or 403 yields an empty list, so networks load with no subscription settings attached. Any other
 * error, including a 404 or a non-HTTP throwable, is re-emitted and fails the loadItems stream.
 */
package com.renrizo.app.data.item;

import com.renrizo.app.model.subscription.NetworkSubscriptionEntity;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Falls back to an empty subscription list when subscriptions are not accessible (401 or 403).
 */
final class SubscriptionErrorFallback<T, R> implements io.reactivex.functions.Function<Throwable, io.reactivex.ObservableSource<? extends List<? extends NetworkSubscriptionEntity>>> {

  static final SubscriptionErrorFallback INSTANCE = new SubscriptionErrorFallback<>();

  private SubscriptionErrorFallback() {
  }

  @Override
  public final io.reactivex.ObservableSource<? extends List<NetworkSubscriptionEntity>> apply(final Throwable throwable) {
    if (throwable instanceof retrofit2.HttpException &&
        (((retrofit2.HttpException) throwable).code() == BaseNetworkRepository.HTTP_UNAUTHORIZED_CODE ||
            ((retrofit2.HttpException) throwable).code() == BaseNetworkRepository.HTTP_FORBIDDEN_CODE)) {
      return io.reactivex.Observable.just(CollectionsKt.emptyList());
    } else {
      return io.reactivex.Observable.error(throwable);
    }
  }
}
