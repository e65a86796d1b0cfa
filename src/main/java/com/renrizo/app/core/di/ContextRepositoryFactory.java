package com.renrizo.app.core.di;

import android.content.Context;

import com.renrizo.app.ride.DateTimeHelper;

/**
 * Factory for DateTimeHelper. The static provide method can be used without an instance.
 */
public final class ContextRepositoryFactory implements i.a.a {
  private final UtilsModule module;

  private final i.a.a<Context> contextProvider;

  public ContextRepositoryFactory(UtilsModule module, i.a.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ContextRepositoryFactory create(UtilsModule module,
      i.a.a<Context> contextProvider) {
    return new ContextRepositoryFactory(module, contextProvider);
  }

  /**
   * Every call goes through the module and constructs a new DateTimeHelper.
   */
  public static DateTimeHelper provideContextRepository(UtilsModule instance, Context context) {
    DateTimeHelper helper = instance.provideContextRepository(context);
    g.a.b.d(helper);
    return helper;
  }

  @Override
  public DateTimeHelper get() {
    // The Context is taken from the provider at call time, not when the factory is created.
    return provideContextRepository(module, contextProvider.get());
  }
}
