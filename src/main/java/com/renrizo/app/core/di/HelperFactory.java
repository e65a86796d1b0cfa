/*
 * Provider for NumberFormatter, the only one of the four helpers that needs no Context. get
 * delegates to UtilsModule.provideHelper and rejects a null result with NullPointerException.
 */
package com.renrizo.app.core.di;

import com.renrizo.app.ride.NumberFormatter;

public final class HelperFactory implements javax.inject.Provider {
  private final UtilsModule module;

  public HelperFactory(UtilsModule module) {
    this.module = module;
  }

  public static HelperFactory create(UtilsModule module) {
    return new HelperFactory(module);
  }

  public static NumberFormatter provideHelper(UtilsModule instance) {
    NumberFormatter formatter = instance.provideHelper();
    dagger.internal.Preconditions.checkNotNullFromProvides(formatter);
    return formatter;
  }

  @Override
  public NumberFormatter get() {
    return provideHelper(module);
  }
}
