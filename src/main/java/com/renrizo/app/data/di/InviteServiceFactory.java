/*
 * Builds an InviteRepository on each get by resolving ApiService and passing it to the module
 * method.
 */
package com.renrizo.app.data.di;

import com.renrizo.app.api.ApiService;
import com.renrizo.app.data.repository.invite.InviteRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides InviteRepository through DataModule.createInviteService.
 */
public final class InviteServiceFactory implements Provider<InviteRepository> {
  private final DataModule dataModule;

  /**
   * Left unresolved until get, and never touched by the constructor or create.
   */
  private final Provider<ApiService> webService;

  private InviteServiceFactory(DataModule dataModule, Provider<ApiService> webService) {
    this.dataModule = dataModule;
    this.webService = webService;
  }

  @Override
  public InviteRepository get() {
    // Every call reaches the module anew, and a null result ends in NullPointerException rather
    // than a null repository.
    return Preconditions.checkNotNullFromProvides(dataModule.createInviteService(webService.get()));
  }

  public static InviteServiceFactory create(DataModule dataModule, Provider<ApiService> webService) {
    return new InviteServiceFactory(dataModule, webService);
  }
}
