package com.renrizo.app.core.di;

import android.content.Context;

import com.renrizo.app.ride.PaymentPlanFormatter;

/**
 * Factory for PaymentPlanFormatter.
 */
public final class ContextManagerFactory implements i.a.a {
  private final UtilsModule module;

  private final i.a.a<Context> contextProvider;

  public ContextManagerFactory(UtilsModule module, i.a.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ContextManagerFactory create(UtilsModule module, i.a.a<Context> contextProvider) {
    return new ContextManagerFactory(module, contextProvider);
  }

  /**
   * Builds a new PaymentPlanFormatter from the given Context on every call.
   */
  public static PaymentPlanFormatter provideContextManager(UtilsModule instance, Context context) {
    PaymentPlanFormatter formatter = instance.provideContextManager(context);
    g.a.b.d(formatter);
    return formatter;
  }

  @Override
  public PaymentPlanFormatter get() {
    // The Context is fetched from the provider on each get().
    return provideContextManager(module, contextProvider.get());
  }
}
