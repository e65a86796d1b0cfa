/*
 * Supplies the SearchService: get() takes the ApiService from its provider and hands it to
 * DataModule.createLocationService, which wraps it in a SearchServiceImpl.
 */
package com.renrizo.app.data.di;

import com.renrizo.app.api.ApiService;
import com.renrizo.app.search2.SearchService;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ItemClientFactory implements Provider<SearchService> {
  private final DataModule dataModule;

  private final Provider<ApiService> webService;

  public ItemClientFactory(DataModule dataModule, Provider<ApiService> webService) {
    this.dataModule = dataModule;
    this.webService = webService;
  }

  @Override
  public SearchService get() {
    return provideLocationService(dataModule, webService.get());
  }

  public static ItemClientFactory create(DataModule dataModule, Provider<ApiService> webService) {
    return new ItemClientFactory(dataModule, webService);
  }

  public static SearchService provideLocationService(DataModule instance, ApiService webService) {
    // A null result from the module throws NullPointerException; DataComponentImpl caches the
    // first result through DoubleCheck.
    return Preconditions.checkNotNullFromProvides(instance.createLocationService(webService));
  }
}
