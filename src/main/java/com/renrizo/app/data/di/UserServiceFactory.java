/*
 * Builds an ItemRepository on each get by resolving ApiService and passing it to the module
 * method.
 */
package com.renrizo.app.data.di;

import com.renrizo.app.api.ApiService;
import com.renrizo.app.data.item.ItemRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides ItemRepository through DataModule.createUserService.
 */
public final class UserServiceFactory implements Provider<ItemRepository> {
  private final DataModule dataModule;

  /**
   * Resolved in get, not at construction.
   */
  private final Provider<ApiService> webService;

  private UserServiceFactory(DataModule dataModule, Provider<ApiService> webService) {
    this.dataModule = dataModule;
    this.webService = webService;
  }

  @Override
  public ItemRepository get() {
    // No result is kept, and a null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(dataModule.createUserService(webService.get()));
  }

  /**
   * The only way to build one, as the constructor is private.
   */
  public static UserServiceFactory create(DataModule dataModule, Provider<ApiService> webService) {
    return new UserServiceFactory(dataModule, webService);
  }
}
