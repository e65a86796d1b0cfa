package com.renrizo.app.data.item;

import com.renrizo.app.model.subscription.NetworkDataEntity;
import com.renrizo.app.model.subscription.NetworkDetailsEntity;

import j.y.b.l_2;

/**
 * Wraps a single details response in a new NetworkDataEntity; a fresh instance is returned on
 * every call.
 */
final class NetworkDetailsMapper implements l_2<NetworkDetailsEntity, NetworkDataEntity> {

  public static final NetworkDetailsMapper INSTANCE = new NetworkDetailsMapper();

  private NetworkDetailsMapper() {
  }

  @Override
  public NetworkDataEntity d(final NetworkDetailsEntity networkDetailsEntity) {
    return new NetworkDataEntity(networkDetailsEntity);
  }

}
