/*
 * Provider that builds a PaymentPlanFormatter through UtilsModule.provideContextManager, taking a
 * fresh Context from the injected provider on every get. The static method can also be called
 * without a factory instance. UtilsComponentImpl wraps this factory in DoubleCheck, so get
 * effectively runs once per component.
 */
package com.renrizo.app.core.di;

import android.content.Context;

import com.renrizo.app.ride.PaymentPlanFormatter;

public final class ContextManagerFactory implements javax.inject.Provider {
  private final UtilsModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public ContextManagerFactory(UtilsModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ContextManagerFactory create(UtilsModule module, javax.inject.Provider<Context> contextProvider) {
    return new ContextManagerFactory(module, contextProvider);
  }

  public static PaymentPlanFormatter provideContextManager(UtilsModule instance, Context context) {
    PaymentPlanFormatter formatter = instance.provideContextManager(context);
    // Throws NullPointerException if the module returns null, rather than passing null on to
    // callers.
    dagger.internal.Preconditions.checkNotNullFromProvides(formatter);
    return formatter;
  }

  @Override
  public PaymentPlanFormatter get() {
    return provideContextManager(module, contextProvider.get());
  }
}
