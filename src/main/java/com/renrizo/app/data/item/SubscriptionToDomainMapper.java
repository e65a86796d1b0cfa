/*
 * Converts a NetworkSubscriptionEntity into the domain NetworkSubscription through the entity's
 * own mapToDomain; loadCategories applies it to each subscription before collecting them into a
 * list.
 */
package com.renrizo.app.data.item;

import com.renrizo.app.model.network.NetworkSubscription;
import com.renrizo.app.model.subscription.NetworkSubscriptionEntity;

import kotlin.jvm.functions.Function1;

final class SubscriptionToDomainMapper implements Function1<NetworkSubscriptionEntity, NetworkSubscription> {

  public static final SubscriptionToDomainMapper INSTANCE = new SubscriptionToDomainMapper();

  private SubscriptionToDomainMapper() {
  }

  @Override
  public NetworkSubscription invoke(final NetworkSubscriptionEntity networkSubscriptionEntity) {
    return networkSubscriptionEntity.mapToDomain();
  }
}
