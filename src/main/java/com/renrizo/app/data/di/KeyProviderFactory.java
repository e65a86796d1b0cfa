/*
 * Builds a KeyProvider on each get by calling the module method, which takes no dependencies.
 */
package com.renrizo.app.data.di;

import com.renrizo.app.data2.KeyProvider;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides KeyProvider through DataModule.createDataClient.
 */
public final class KeyProviderFactory implements Provider<KeyProvider> {
  private final DataModule dataModule;

  private KeyProviderFactory(DataModule dataModule) {
    this.dataModule = dataModule;
  }

  @Override
  public KeyProvider get() {
    // Nothing is cached, and a null return from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(dataModule.createDataClient());
  }

  /**
   * Stores only the module, which is first used in get.
   */
  public static KeyProviderFactory create(DataModule dataModule) {
    return new KeyProviderFactory(dataModule);
  }
}
