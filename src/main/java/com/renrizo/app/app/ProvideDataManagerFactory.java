package com.renrizo.app.app;

import com.renrizo.app.core.notification.RentalUpdateHolder;

public final class ProvideDataManagerFactory implements i.a.a {

  private final AppModule module;

  public ProvideDataManagerFactory(AppModule module) {
    this.module = module;
  }

  public static ProvideDataManagerFactory create(AppModule module) {
    return new ProvideDataManagerFactory(module);
  }

  /**
   * Each call yields a new RentalUpdateHolder, which is passed to g.a.b.d before being returned.
   */
  public static RentalUpdateHolder provideDataManager(AppModule module) {
    RentalUpdateHolder dataManager = module.createDataManager();
    g.a.b.d(dataManager);
    return dataManager;
  }

  /**
   * No caching: every get builds another holder.
   */
  @Override public RentalUpdateHolder get() {
    return provideDataManager(module);
  }
}
