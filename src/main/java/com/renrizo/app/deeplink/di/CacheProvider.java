/*
 * Supplies DeepLinkManager instances for injection by delegating to a CacheFactory. Both get and
 * the static provideCache call the factory's create, so every request yields a new manager rather
 * than a shared one.
 */
package com.renrizo.app.deeplink.di;

import com.renrizo.app.deeplink.DeepLinkManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheProvider implements Provider {
  private final CacheFactory factory;

  public CacheProvider(CacheFactory factory) {
    this.factory = factory;
  }

  public static CacheProvider create(CacheFactory factory) {
    return new CacheProvider(factory);
  }

  /**
   * Proxies {@link CacheFactory#create()}.
   */
  public static DeepLinkManager provideCache(CacheFactory instance) {
    // checkNotNullFromProvides rejects a null returned by create with an exception instead of
    // handing it on.
    return Preconditions.checkNotNullFromProvides(instance.create());
  }

  @Override
  public DeepLinkManager get() {
    return provideCache(factory);
  }
}
