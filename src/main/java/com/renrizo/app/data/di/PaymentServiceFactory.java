/*
 * Builds an AuthService on each get by resolving ApiService and passing it to the module method.
 */
package com.renrizo.app.data.di;

import com.renrizo.app.api.ApiService;
import com.renrizo.app.p.l.auth.AuthService;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides AuthService through DataModule.createPaymentService.
 */
public final class PaymentServiceFactory implements Provider<AuthService> {
  private final DataModule dataModule;

  /**
   * Read only inside get.
   */
  private final Provider<ApiService> webService;

  private PaymentServiceFactory(DataModule dataModule, Provider<ApiService> webService) {
    this.dataModule = dataModule;
    this.webService = webService;
  }

  @Override
  public AuthService get() {
    // The module is called anew each time, and a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(dataModule.createPaymentService(webService.get()));
  }

  /**
   * Keeps the arguments unresolved.
   */
  public static PaymentServiceFactory create(DataModule dataModule, Provider<ApiService> webService) {
    return new PaymentServiceFactory(dataModule, webService);
  }
}
