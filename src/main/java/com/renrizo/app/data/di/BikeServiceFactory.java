/*
 * Builds a PushTokenService on each get by resolving ApiService and handing it to the module
 * method.
 */
package com.renrizo.app.data.di;

import com.renrizo.app.api.ApiService;
import com.renrizo.app.push.PushTokenService;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides PushTokenService through DataModule.createBikeService.
 */
public final class BikeServiceFactory implements Provider<PushTokenService> {
  private final DataModule dataModule;

  /**
   * Not resolved in the constructor, only when get runs.
   */
  private final Provider<ApiService> webService;

  private BikeServiceFactory(DataModule dataModule, Provider<ApiService> webService) {
    this.dataModule = dataModule;
    this.webService = webService;
  }

  @Override
  public PushTokenService get() {
    // Each call reaches the module again, and a null result throws NullPointerException instead of
    // being returned.
    return Preconditions.checkNotNullFromProvides(dataModule.createBikeService(webService.get()));
  }

  /**
   * The only way to obtain one, since the constructor is private; the arguments are stored, not
   * called.
   */
  public static BikeServiceFactory create(DataModule dataModule, Provider<ApiService> webService) {
    return new BikeServiceFactory(dataModule, webService);
  }
}
