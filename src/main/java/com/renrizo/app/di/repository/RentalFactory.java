/*
 * Provider that builds a RentalManager: each get call takes a RentalService from its provider and
 * passes it to RepositoryModule.provideRental, which constructs a new manager every time.
 */
package com.renrizo.app.di.repository;

import com.renrizo.app.p.l.rental.RentalService;
import com.renrizo.app.service.RentalManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RentalFactory implements Provider<RentalManager> {
  private final RepositoryModule module;

  private final Provider<RentalService> rentalRepositoryProvider;

  public RentalFactory(RepositoryModule module,
      Provider<RentalService> rentalRepositoryProvider) {
    this.module = module;
    this.rentalRepositoryProvider = rentalRepositoryProvider;
  }

  @Override
  public RentalManager get() {
    return provideRental(module, rentalRepositoryProvider.get());
  }

  public static RentalFactory create(RepositoryModule module,
      Provider<RentalService> rentalRepositoryProvider) {
    return new RentalFactory(module, rentalRepositoryProvider);
  }

  public static RentalManager provideRental(RepositoryModule module,
      RentalService rentalRepository) {
    // checkNotNull throws a NullPointerException if the module ever returns null, so callers never
    // receive null from here.
    return Preconditions.checkNotNull(module.provideRental(rentalRepository));
  }
}
