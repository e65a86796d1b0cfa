/*
 * Supplies the SummaryProvider that DataComponent.syncService() returns: get() takes the
 * ApiService from its provider, and DataModule.createSummaryProvider wraps it in a
 * SummaryRepository.
 */
package com.renrizo.app.data.di;

import com.renrizo.app.api.ApiService;
import com.renrizo.app.summary.SummaryProvider;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileClientFactory implements Provider<SummaryProvider> {
  private final DataModule dataModule;

  private final Provider<ApiService> webService;

  public ProfileClientFactory(DataModule dataModule, Provider<ApiService> webService) {
    this.dataModule = dataModule;
    this.webService = webService;
  }

  @Override
  public SummaryProvider get() {
    return provideRouteService(dataModule, webService.get());
  }

  public static ProfileClientFactory create(DataModule dataModule,
      Provider<ApiService> webService) {
    return new ProfileClientFactory(dataModule, webService);
  }

  public static SummaryProvider provideRouteService(DataModule instance, ApiService webService) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException; caching is
    // done by the DoubleCheck wrapper in DataComponentImpl.
    return Preconditions.checkNotNullFromProvides(instance.createSummaryProvider(webService));
  }
}
