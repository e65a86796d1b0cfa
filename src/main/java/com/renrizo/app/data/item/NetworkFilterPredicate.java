/*
 * Adapts the shared NetworkFilter to a Kotlin Boolean function so PredicateAdapter can use it in
 * the filter step of loadItems; each call delegates to filterNetwork.
 */
package com.renrizo.app.data.item;

import com.renrizo.app.model.subscription.NetworkDataEntity;

import kotlin.jvm.functions.Function1;

final class NetworkFilterPredicate implements Function1<NetworkDataEntity, Boolean> {

  NetworkFilterPredicate(final BaseNetworkRepository.NetworkFilter instance) {
    this.instance = instance;
  }

  private final BaseNetworkRepository.NetworkFilter instance;

  @Override
  public Boolean invoke(final NetworkDataEntity networkDataEntity) {
    return instance.filterNetwork(networkDataEntity);
  }
}
