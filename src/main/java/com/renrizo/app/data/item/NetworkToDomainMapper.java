/*
 * Converts an enriched NetworkDataEntity into the domain Network through the entity's own
 * mapToDomain; loadItems applies it as its last mapping step.
 */
package com.renrizo.app.data.item;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.subscription.NetworkDataEntity;

import kotlin.jvm.functions.Function1;

final class NetworkToDomainMapper implements Function1<NetworkDataEntity, Network> {

  public static final NetworkToDomainMapper INSTANCE = new NetworkToDomainMapper();

  private NetworkToDomainMapper() {
  }

  @Override
  public Network invoke(final NetworkDataEntity networkDataEntity) {
    return networkDataEntity.mapToDomain();
  }

}
