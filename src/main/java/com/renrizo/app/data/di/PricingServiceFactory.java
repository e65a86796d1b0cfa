/*
 * Builds a VehicleService on each get by resolving ApiService and passing it to the module method.
 */
package com.renrizo.app.data.di;

import com.renrizo.app.api.ApiService;
import com.renrizo.app.vehicle.service.VehicleService;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides VehicleService through DataModule.createPricingService.
 */
public final class PricingServiceFactory implements Provider<VehicleService> {
  private final DataModule dataModule;

  /**
   * Not read until get runs.
   */
  private final Provider<ApiService> webService;

  private PricingServiceFactory(DataModule dataModule, Provider<ApiService> webService) {
    this.dataModule = dataModule;
    this.webService = webService;
  }

  @Override
  public VehicleService get() {
    // No instance is kept here, and a null from the module makes checkNotNullFromProvides throw
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(dataModule.createPricingService(webService.get()));
  }

  public static PricingServiceFactory create(DataModule dataModule, Provider<ApiService> webService) {
    return new PricingServiceFactory(dataModule, webService);
  }
}
