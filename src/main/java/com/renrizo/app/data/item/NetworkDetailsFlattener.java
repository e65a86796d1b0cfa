/*
 * Turns each emitted list of network details into a stream of its single elements via
 * fromIterable, right after the fetch in loadItems. The raw apply casts its argument to List, and
 * an empty list emits nothing.
 */
package com.renrizo.app.data.item;

import com.renrizo.app.model.subscription.NetworkDetailsEntity;

import java.util.List;

final class NetworkDetailsFlattener<T, R> implements io.reactivex.functions.Function {

  public static final NetworkDetailsFlattener INSTANCE = new NetworkDetailsFlattener<>();

  private NetworkDetailsFlattener() {
  }

  @Override
  public Object apply(final Object value) {
    return apply((List) value);
  }

  public final io.reactivex.ObservableSource<? extends NetworkDetailsEntity> apply(final List<NetworkDetailsEntity> networkDetailsEntities) {
    return io.reactivex.Observable.fromIterable(networkDetailsEntities);
  }

}
