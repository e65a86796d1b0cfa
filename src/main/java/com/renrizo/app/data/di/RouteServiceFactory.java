/*
 * Builds a RentalService on each get from an ApiService resolved at call time.
 */
package com.renrizo.app.data.di;

import com.renrizo.app.api.ApiService;
import com.renrizo.app.p.l.rental.RentalService;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides RentalService through DataModule.createRouteService.
 */
public final class RouteServiceFactory implements Provider<RentalService> {
  private final DataModule dataModule;

  /**
   * Never read in the constructor, so creating the factory does nothing beyond two field writes.
   */
  private final Provider<ApiService> webService;

  private RouteServiceFactory(DataModule dataModule, Provider<ApiService> webService) {
    this.dataModule = dataModule;
    this.webService = webService;
  }

  @Override
  public RentalService get() {
    // Each get calls the module again, and a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(dataModule.createRouteService(webService.get()));
  }

  public static RouteServiceFactory create(DataModule dataModule, Provider<ApiService> webService) {
    return new RouteServiceFactory(dataModule, webService);
  }
}
