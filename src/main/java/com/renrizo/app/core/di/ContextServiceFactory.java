/*
 * Provider that builds a DistanceFormatter through UtilsModule.provideContextService, taking a
 * fresh Context from the injected provider on every get. The static method works without a factory
 * instance. UtilsComponentImpl wraps this factory in DoubleCheck, so get effectively runs once per
 * component.
 */
package com.renrizo.app.core.di;

import android.content.Context;

import com.renrizo.app.ride.DistanceFormatter;

public final class ContextServiceFactory implements javax.inject.Provider {
  private final UtilsModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public ContextServiceFactory(UtilsModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ContextServiceFactory create(UtilsModule module, javax.inject.Provider<Context> contextProvider) {
    return new ContextServiceFactory(module, contextProvider);
  }

  public static DistanceFormatter provideContextService(UtilsModule instance, Context context) {
    DistanceFormatter formatter = instance.provideContextService(context);
    // Throws NullPointerException if the module returns null, rather than passing null on to
    // callers.
    dagger.internal.Preconditions.checkNotNullFromProvides(formatter);
    return formatter;
  }

  @Override
  public DistanceFormatter get() {
    return provideContextService(module, contextProvider.get());
  }
}
