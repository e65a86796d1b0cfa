/*
 * Kotlin property reference to the id of a NetworkDataEntity, used through FunctionAdapter as the
 * key selector of distinct in loadItems.
 */
package com.renrizo.app.data.item;

import com.renrizo.app.model.subscription.NetworkDataEntity;

import kotlin.jvm.internal.PropertyReference1Impl;

final class NetworkIdProperty extends PropertyReference1Impl {

  static final kotlin.reflect.KProperty1 INSTANCE = new NetworkIdProperty();

  private NetworkIdProperty() {
    super(NetworkDataEntity.class, "id", "getId()I", 0);
  }

  @Override
  public Object get(final Object receiver) {
    return ((NetworkDataEntity) receiver).getId();
  }

}
