/*
 * Builds a RentalRepository on each get by resolving the ApiService provider and passing the
 * result to the module method.
 */
package com.renrizo.app.data.di;

import com.renrizo.app.api.ApiService;
import com.renrizo.app.repository.rental.RentalRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides RentalRepository through DataModule.createAccountService.
 */
public final class AccountServiceFactory implements Provider<RentalRepository> {
  private final DataModule dataModule;

  /**
   * Read only inside get, so the factory can exist before any ApiService has been built.
   */
  private final Provider<ApiService> webService;

  private AccountServiceFactory(DataModule dataModule, Provider<ApiService> webService) {
    this.dataModule = dataModule;
    this.webService = webService;
  }

  @Override
  public RentalRepository get() {
    // Nothing is cached, so each call reaches the module again, and a null from the module becomes
    // a NullPointerException.
    return Preconditions.checkNotNullFromProvides(dataModule.createAccountService(webService.get()));
  }

  public static AccountServiceFactory create(DataModule dataModule, Provider<ApiService> webService) {
    return new AccountServiceFactory(dataModule, webService);
  }
}
