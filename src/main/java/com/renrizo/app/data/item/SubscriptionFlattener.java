/*
 * Splits the subscription list from the service into single subscriptions via fromIterable, so
 * loadCategories can map each one to a domain object; the raw apply casts its argument to List.
 */
package com.renrizo.app.data.item;

import com.renrizo.app.model.subscription.NetworkSubscriptionEntity;

import java.util.List;

final class SubscriptionFlattener<T, R> implements io.reactivex.functions.Function {

  static final SubscriptionFlattener INSTANCE = new SubscriptionFlattener<>();

  private SubscriptionFlattener() {
  }

  @Override
  public Object apply(final Object value) {
    return apply((List) value);
  }

  public final io.reactivex.ObservableSource<? extends NetworkSubscriptionEntity> apply(final List<NetworkSubscriptionEntity> source) {
    return io.reactivex.Observable.fromIterable(source);
  }
}
