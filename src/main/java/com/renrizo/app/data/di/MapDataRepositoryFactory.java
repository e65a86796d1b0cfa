/*
 * Builds a MapRepository on each get by resolving ApiService and passing it to the module method.
 */
package com.renrizo.app.data.di;

import com.renrizo.app.api.ApiService;
import com.renrizo.app.data.repository.MapRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the main map's MapRepository (vehicles, hubs, special areas) through
 * DataModule.createMapDataRepository.
 */
public final class MapDataRepositoryFactory implements Provider<MapRepository> {
  private final DataModule dataModule;

  /**
   * Read inside get only, so ApiService is obtained at request time.
   */
  private final Provider<ApiService> webService;

  private MapDataRepositoryFactory(DataModule dataModule, Provider<ApiService> webService) {
    this.dataModule = dataModule;
    this.webService = webService;
  }

  @Override
  public MapRepository get() {
    // Every call goes back to the module, and a null from it is rejected with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(dataModule.createMapDataRepository(webService.get()));
  }

  /**
   * Stores both arguments without calling either.
   */
  public static MapDataRepositoryFactory create(DataModule dataModule, Provider<ApiService> webService) {
    return new MapDataRepositoryFactory(dataModule, webService);
  }
}
