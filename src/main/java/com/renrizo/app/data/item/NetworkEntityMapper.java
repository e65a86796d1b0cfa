/*
 * Wraps each split-out network details object into a new NetworkDataEntity, the form that the
 * filter, distinct and enrichment steps of loadItems work on.
 */
package com.renrizo.app.data.item;

import com.renrizo.app.model.subscription.NetworkDataEntity;
import com.renrizo.app.model.subscription.NetworkDetailsEntity;

import kotlin.jvm.functions.Function1;

final class NetworkEntityMapper implements Function1<NetworkDetailsEntity, NetworkDataEntity> {

  public static final NetworkEntityMapper INSTANCE = new NetworkEntityMapper();

  private NetworkEntityMapper() {
  }

  @Override
  public NetworkDataEntity invoke(final NetworkDetailsEntity networkDetailsEntity) {
    return new NetworkDataEntity(networkDetailsEntity);
  }

}
