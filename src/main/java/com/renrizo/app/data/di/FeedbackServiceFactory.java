/*
 * Builds a RouteRepository on each get by resolving ApiService and passing it to the module
 * method.
 */
package com.renrizo.app.data.di;

import com.renrizo.app.api.ApiService;
import com.renrizo.app.data.repository.route.RouteRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides RouteRepository through DataModule.createFeedbackService.
 */
public final class FeedbackServiceFactory implements Provider<RouteRepository> {
  private final DataModule dataModule;

  /**
   * Resolved only when get runs, so creating the factory needs no ApiService yet.
   */
  private final Provider<ApiService> webService;

  private FeedbackServiceFactory(DataModule dataModule, Provider<ApiService> webService) {
    this.dataModule = dataModule;
    this.webService = webService;
  }

  @Override
  public RouteRepository get() {
    // No result is kept, and a null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(dataModule.createFeedbackService(webService.get()));
  }

  public static FeedbackServiceFactory create(DataModule dataModule, Provider<ApiService> webService) {
    return new FeedbackServiceFactory(dataModule, webService);
  }
}
