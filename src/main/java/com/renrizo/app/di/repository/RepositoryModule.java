/*
 * Builds the session and rental managers from their dependencies, and each method constructs a new
 * object on every call. SessionFactory and RentalFactory call these methods.
 */
package com.renrizo.app.di.repository;

import com.renrizo.app.data2.PreferencesStore;
import com.renrizo.app.data.item.ItemRepository;
import com.renrizo.app.p.l.rental.RentalService;
import com.renrizo.app.service.NetworkServiceManager;
import com.renrizo.app.service.RentalManager;

public final class RepositoryModule {

    public final NetworkServiceManager provideSession(PreferencesStore dataPreferences, ItemRepository networkRepository) {
        return new NetworkServiceManager(dataPreferences, networkRepository);
    }

    public final RentalManager provideRental(RentalService rentalRepository) {
        return new RentalManager(rentalRepository);
    }
}
