/*
 * Builds an InvoiceService on each get by resolving ApiService and passing it to the module
 * method.
 */
package com.renrizo.app.data.di;

import com.renrizo.app.api.ApiService;
import com.renrizo.app.invoice.InvoiceService;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides InvoiceService through DataModule.createStationService.
 */
public final class StationServiceFactory implements Provider<InvoiceService> {
  private final DataModule dataModule;

  /**
   * Not resolved until get.
   */
  private final Provider<ApiService> webService;

  private StationServiceFactory(DataModule dataModule, Provider<ApiService> webService) {
    this.dataModule = dataModule;
    this.webService = webService;
  }

  @Override
  public InvoiceService get() {
    // The module is called on every get, and a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(dataModule.createStationService(webService.get()));
  }

  /**
   * Stores both arguments as given.
   */
  public static StationServiceFactory create(DataModule dataModule, Provider<ApiService> webService) {
    return new StationServiceFactory(dataModule, webService);
  }
}
