package com.renrizo.app.app;

import android.content.Context;

import com.renrizo.app.core.notification.NotificationHelper;
import com.renrizo.app.core.notification.RentalUpdateHolder;

public final class ProvideDataRepositoryFactory implements i.a.a {

  private final AppModule module;

  private final i.a.a<Context> contextProvider;

  private final i.a.a<RentalUpdateHolder> dataManagerProvider;

  public ProvideDataRepositoryFactory(AppModule module, i.a.a<Context> contextProvider,
      i.a.a<RentalUpdateHolder> dataManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static ProvideDataRepositoryFactory create(AppModule module,
      i.a.a<Context> contextProvider, i.a.a<RentalUpdateHolder> dataManagerProvider) {
    return new ProvideDataRepositoryFactory(module, contextProvider, dataManagerProvider);
  }

  /**
   * Takes already resolved values, so callers that hold a context and a holder can skip the
   * providers.
   */
  public static NotificationHelper provideDataRepository(AppModule module, Context context,
      RentalUpdateHolder dataManager) {
    NotificationHelper notificationHelper = module.createDataRepository(context, dataManager);
    g.a.b.d(notificationHelper);
    return notificationHelper;
  }

  /**
   * Resolves both providers on every call, context first and then the holder, and builds a new
   * NotificationHelper each time.
   */
  @Override public NotificationHelper get() {
    return provideDataRepository(module, contextProvider.get(), dataManagerProvider.get());
  }
}
