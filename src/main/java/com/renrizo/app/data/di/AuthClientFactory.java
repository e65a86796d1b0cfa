/*
 * Supplies the MapRepository by taking the ApiService from its provider and passing it to
 * DataModule.createTripService. DataComponentImpl wraps this factory in DoubleCheck, so get() runs
 * at most once per component.
 */
package com.renrizo.app.data.di;

import com.renrizo.app.api.ApiService;
import com.renrizo.app.data.repository.map.MapRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthClientFactory implements Provider<MapRepository> {
  private final DataModule dataModule;

  private final Provider<ApiService> webService;

  public AuthClientFactory(DataModule dataModule, Provider<ApiService> webService) {
    this.dataModule = dataModule;
    this.webService = webService;
  }

  @Override
  public MapRepository get() {
    return provideTripService(dataModule, webService.get());
  }

  public static AuthClientFactory create(DataModule dataModule, Provider<ApiService> webService) {
    return new AuthClientFactory(dataModule, webService);
  }

  public static MapRepository provideTripService(DataModule instance, ApiService webService) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.createTripService(webService));
  }
}
