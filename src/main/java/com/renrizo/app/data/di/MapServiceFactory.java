/*
 * Builds a TranslationRepository on each get from an ApiService resolved at that moment.
 */
package com.renrizo.app.data.di;

import com.renrizo.app.api.ApiService;
import com.renrizo.app.data.translation.TranslationRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides TranslationRepository through DataModule.createMapService.
 */
public final class MapServiceFactory implements Provider<TranslationRepository> {
  private final DataModule dataModule;

  /**
   * Resolved lazily, never in the constructor.
   */
  private final Provider<ApiService> webService;

  private MapServiceFactory(DataModule dataModule, Provider<ApiService> webService) {
    this.dataModule = dataModule;
    this.webService = webService;
  }

  @Override
  public TranslationRepository get() {
    // Nothing is cached; the module is called on every get, and a null return throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(dataModule.createMapService(webService.get()));
  }

  public static MapServiceFactory create(DataModule dataModule, Provider<ApiService> webService) {
    return new MapServiceFactory(dataModule, webService);
  }
}
