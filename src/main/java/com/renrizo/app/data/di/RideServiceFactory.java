/*
 * Builds a PromoService on each get by resolving ApiService and handing it to the module method.
 */
package com.renrizo.app.data.di;

import com.renrizo.app.api.ApiService;
import com.renrizo.app.p.l.promo.PromoService;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides PromoService through DataModule.createRideService.
 */
public final class RideServiceFactory implements Provider<PromoService> {
  private final DataModule dataModule;

  /**
   * Resolved in get only.
   */
  private final Provider<ApiService> webService;

  private RideServiceFactory(DataModule dataModule, Provider<ApiService> webService) {
    this.dataModule = dataModule;
    this.webService = webService;
  }

  @Override
  public PromoService get() {
    // Not cached, and a null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(dataModule.createRideService(webService.get()));
  }

  /**
   * Stores the arguments without calling them.
   */
  public static RideServiceFactory create(DataModule dataModule, Provider<ApiService> webService) {
    return new RideServiceFactory(dataModule, webService);
  }
}
