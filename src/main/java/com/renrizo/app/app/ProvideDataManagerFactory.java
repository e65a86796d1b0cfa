/*
 * Provider for RentalUpdateHolder. get() asks the AppModule for a new holder on each call and
 * caches nothing. checkNotNullFromProvides throws NullPointerException if the module returns null.
 * The static provideDataManager does the same work without a provider object.
 */
package com.renrizo.app.app;

import com.renrizo.app.core.notification.RentalUpdateHolder;

public final class ProvideDataManagerFactory implements javax.inject.Provider<RentalUpdateHolder> {

  private final AppModule module;

  public ProvideDataManagerFactory(AppModule module) {
    this.module = module;
  }

  public static ProvideDataManagerFactory create(AppModule module) {
    return new ProvideDataManagerFactory(module);
  }

  public static RentalUpdateHolder provideDataManager(AppModule module) {
    RentalUpdateHolder dataManager = module.createDataManager();
    dagger.internal.Preconditions.checkNotNullFromProvides(dataManager);
    return dataManager;
  }

  @Override public RentalUpdateHolder get() {
    return provideDataManager(module);
  }
}
