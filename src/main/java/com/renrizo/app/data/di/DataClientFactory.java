/*
 * Builds the DataSource from two dependencies: get() pulls the ApiService and the KeyProvider from
 * their providers, and DataModule.createSyncService wraps them in a SubscriptionRemoteDataSource.
 */
package com.renrizo.app.data.di;

import com.renrizo.app.data2.KeyProvider;
import com.renrizo.app.api.ApiService;
import com.renrizo.app.data.DataSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataClientFactory implements Provider<DataSource> {
  private final DataModule dataModule;

  private final Provider<ApiService> webService;

  private final Provider<KeyProvider> keyProvider;

  public DataClientFactory(DataModule dataModule, Provider<ApiService> webService,
      Provider<KeyProvider> keyProvider) {
    this.dataModule = dataModule;
    this.webService = webService;
    this.keyProvider = keyProvider;
  }

  @Override
  public DataSource get() {
    // Both providers are read on every call to this method; the build-once behaviour comes from
    // the DoubleCheck wrapper in DataComponentImpl, not from this class.
    return provideSyncService(dataModule, webService.get(), keyProvider.get());
  }

  public static DataClientFactory create(DataModule dataModule, Provider<ApiService> webService,
      Provider<KeyProvider> keyProvider) {
    return new DataClientFactory(dataModule, webService, keyProvider);
  }

  public static DataSource provideSyncService(DataModule instance, ApiService webService,
      KeyProvider keyProvider) {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createSyncService(webService, keyProvider));
  }
}
