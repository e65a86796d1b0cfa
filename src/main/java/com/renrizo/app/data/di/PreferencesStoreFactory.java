/*
 * Supplies the UserRentalApi: get() gathers the ApiService, the PreferencesStore and the
 * KeyProvider from three providers and passes them to DataModule.createSessionService, which
 * builds a UserRepositoryImpl. In DataComponentImpl each of the three inputs is the cached
 * instance that the component also hands out elsewhere.
 */
package com.renrizo.app.data.di;

import com.renrizo.app.data2.KeyProvider;
import com.renrizo.app.data2.PreferencesStore;
import com.renrizo.app.api.ApiService;
import com.renrizo.app.remote.UserRentalApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesStoreFactory implements Provider<UserRentalApi> {
  private final DataModule dataModule;

  private final Provider<ApiService> webService;

  private final Provider<PreferencesStore> dataPreferences;

  private final Provider<KeyProvider> dataClient;

  public PreferencesStoreFactory(DataModule dataModule, Provider<ApiService> webService,
      Provider<PreferencesStore> dataPreferences, Provider<KeyProvider> dataClient) {
    this.dataModule = dataModule;
    this.webService = webService;
    this.dataPreferences = dataPreferences;
    this.dataClient = dataClient;
  }

  @Override
  public UserRentalApi get() {
    // The order of these get() calls decides what is built first on a cold component: the
    // ApiService chain builds PreferencesStore through the header interceptor, so the later
    // dataPreferences.get() returns the already cached instance.
    return provideSessionService(dataModule, webService.get(), dataPreferences.get(), dataClient.get());
  }

  public static PreferencesStoreFactory create(DataModule dataModule,
      Provider<ApiService> webService, Provider<PreferencesStore> dataPreferences,
      Provider<KeyProvider> dataClient) {
    return new PreferencesStoreFactory(dataModule, webService, dataPreferences, dataClient);
  }

  public static UserRentalApi provideSessionService(DataModule instance, ApiService webService,
      PreferencesStore dataPreferences, KeyProvider dataClient) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.createSessionService(webService, dataPreferences, dataClient));
  }
}
