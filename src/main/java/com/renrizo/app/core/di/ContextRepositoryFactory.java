/*
 * Provider that builds a DateTimeHelper through UtilsModule.provideContextRepository, taking a
 * fresh Context from the injected provider on every get. The static method works without a factory
 * instance. UtilsComponentImpl wraps this factory in DoubleCheck, so get effectively runs once per
 * component.
 */
package com.renrizo.app.core.di;

import android.content.Context;

import com.renrizo.app.ride.DateTimeHelper;

public final class ContextRepositoryFactory implements javax.inject.Provider {
  private final UtilsModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public ContextRepositoryFactory(UtilsModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ContextRepositoryFactory create(UtilsModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new ContextRepositoryFactory(module, contextProvider);
  }

  public static DateTimeHelper provideContextRepository(UtilsModule instance, Context context) {
    DateTimeHelper helper = instance.provideContextRepository(context);
    // Throws NullPointerException if the module returns null, rather than passing null on to
    // callers.
    dagger.internal.Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }

  @Override
  public DateTimeHelper get() {
    return provideContextRepository(module, contextProvider.get());
  }
}
