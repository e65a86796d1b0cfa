/*
 * Builds an RfidService on each get from an ApiService resolved at that moment and passed to the
 * module method.
 */
package com.renrizo.app.data.di;

import com.renrizo.app.api.ApiService;
import com.renrizo.app.rfid.service.RfidService;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides RfidService through DataModule.createReservationService.
 */
public final class ReservationServiceFactory implements Provider<RfidService> {
  private final DataModule dataModule;

  /**
   * Resolution is put off until get.
   */
  private final Provider<ApiService> webService;

  private ReservationServiceFactory(DataModule dataModule, Provider<ApiService> webService) {
    this.dataModule = dataModule;
    this.webService = webService;
  }

  @Override
  public RfidService get() {
    // Each call reaches the module again, and a null becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(dataModule.createReservationService(webService.get()));
  }

  /**
   * The private constructor leaves this as the only entry point.
   */
  public static ReservationServiceFactory create(DataModule dataModule, Provider<ApiService> webService) {
    return new ReservationServiceFactory(dataModule, webService);
  }
}
