/*
 * Splits the collected and enriched list of network entities back into single items via
 * fromIterable, so each can be mapped to a domain Network before the final toList.
 */
package com.renrizo.app.data.item;

import com.renrizo.app.model.subscription.NetworkDataEntity;

import java.util.List;

final class NetworkListFlattener<T, R> implements io.reactivex.functions.Function {

  static final NetworkListFlattener INSTANCE = new NetworkListFlattener<>();

  private NetworkListFlattener() {
  }

  @Override
  public Object apply(final Object value) {
    return apply((List) value);
  }

  public final io.reactivex.ObservableSource<? extends NetworkDataEntity> apply(final List<NetworkDataEntity> networkDataEntities) {
    return io.reactivex.Observable.fromIterable(networkDataEntities);
  }

}
