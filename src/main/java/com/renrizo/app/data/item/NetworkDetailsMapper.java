/*
 * Wraps a freshly fetched network details object into a new NetworkDataEntity; loadItems applies
 * it to the result of refetching an active network.
 */
package com.renrizo.app.data.item;

import com.renrizo.app.model.subscription.NetworkDataEntity;
import com.renrizo.app.model.subscription.NetworkDetailsEntity;

import kotlin.jvm.functions.Function1;

final class NetworkDetailsMapper implements Function1<NetworkDetailsEntity, NetworkDataEntity> {

  public static final NetworkDetailsMapper INSTANCE = new NetworkDetailsMapper();

  private NetworkDetailsMapper() {
  }

  @Override
  public NetworkDataEntity invoke(final NetworkDetailsEntity networkDetailsEntity) {
    return new NetworkDataEntity(networkDetailsEntity);
  }

}
