/*
 * Provider for NetworkServiceManager: get resolves a PreferencesStore and an ItemRepository from
 * their providers and hands both to RepositoryModule.provideSession, which constructs a new
 * manager each time. The static create and provideSession methods let a caller build the factory,
 * or obtain the manager directly, without going through an instance.
 */
package com.renrizo.app.di.repository;

import com.renrizo.app.data2.PreferencesStore;
import com.renrizo.app.data.item.ItemRepository;
import com.renrizo.app.service.NetworkServiceManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionFactory implements Provider<NetworkServiceManager> {
  private final RepositoryModule module;

  private final Provider<PreferencesStore> dataPreferencesProvider;

  private final Provider<ItemRepository> networkRepositoryProvider;

  public SessionFactory(RepositoryModule module,
      Provider<PreferencesStore> dataPreferencesProvider,
      Provider<ItemRepository> networkRepositoryProvider) {
    this.module = module;
    this.dataPreferencesProvider = dataPreferencesProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public NetworkServiceManager get() {
    // Both dependency providers are resolved on every call, preferences first and then the
    // repository.
    return provideSession(module, dataPreferencesProvider.get(), networkRepositoryProvider.get());
  }

  public static SessionFactory create(RepositoryModule module,
      Provider<PreferencesStore> dataPreferencesProvider,
      Provider<ItemRepository> networkRepositoryProvider) {
    return new SessionFactory(module, dataPreferencesProvider, networkRepositoryProvider);
  }

  public static NetworkServiceManager provideSession(RepositoryModule module,
      PreferencesStore dataPreferences, ItemRepository networkRepository) {
    // Rejects a null result from the module with a NullPointerException instead of passing it on.
    return Preconditions.checkNotNull(module.provideSession(dataPreferences, networkRepository));
  }
}
