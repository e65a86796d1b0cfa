package com.renrizo.app.data.item;

import com.renrizo.app.model.subscription.NetworkDataEntity;

import j.y.c.o;

/**
 * Supplies the id key that getNetworks uses to keep one entry per network.
 */
final class NetworkIdProperty extends o {

  static final j.b0.e_2 INSTANCE = new NetworkIdProperty();

  private NetworkIdProperty() {
    super(NetworkDataEntity.class, "id", "getId()I", 0);
  }

  @Override
  public Object get(final Object receiver) {
    return ((NetworkDataEntity) receiver).getId();
  }

}
