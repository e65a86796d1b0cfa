/*
 * Provider for NotificationHelper: it pulls a Context and a RentalUpdateHolder from two other
 * providers and hands them to AppModule.createDataRepository. Both dependencies are resolved at
 * each get() call rather than at construction, so the order in which providers are wired does not
 * matter.
 */
package com.renrizo.app.app;

import android.content.Context;

import com.renrizo.app.core.notification.NotificationHelper;
import com.renrizo.app.core.notification.RentalUpdateHolder;

public final class ProvideDataRepositoryFactory implements javax.inject.Provider<NotificationHelper> {

  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<RentalUpdateHolder> dataManagerProvider;

  public ProvideDataRepositoryFactory(AppModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<RentalUpdateHolder> dataManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static ProvideDataRepositoryFactory create(AppModule module,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<RentalUpdateHolder> dataManagerProvider) {
    return new ProvideDataRepositoryFactory(module, contextProvider, dataManagerProvider);
  }

  public static NotificationHelper provideDataRepository(AppModule module, Context context,
      RentalUpdateHolder dataManager) {
    NotificationHelper notificationHelper = module.createDataRepository(context, dataManager);
    // Throws NullPointerException when the module returns null, so a missing helper fails when it
    // is created rather than at first use.
    dagger.internal.Preconditions.checkNotNullFromProvides(notificationHelper);
    return notificationHelper;
  }

  @Override public NotificationHelper get() {
    // Each call asks both providers again; if dataManagerProvider is a bare
    // ProvideDataManagerFactory, every NotificationHelper receives its own new RentalUpdateHolder.
    return provideDataRepository(module, contextProvider.get(), dataManagerProvider.get());
  }
}
