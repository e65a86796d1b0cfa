/*
 * Provider that builds a PermissionHelper from a Context through AppModule.createNetworkHelper.
 * The context is fetched anew on each get(), and a null result from the module fails with
 * NullPointerException.
 */
package com.renrizo.app.app;

import android.content.Context;

import com.renrizo.app.ride.PermissionHelper;

public final class ProvideNetworkHelperFactory implements javax.inject.Provider<PermissionHelper> {

  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public ProvideNetworkHelperFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProvideNetworkHelperFactory create(AppModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new ProvideNetworkHelperFactory(module, contextProvider);
  }

  /**
   * Static form for callers that already hold the context; it performs the same null check as
   * get().
   */
  public static PermissionHelper provideNetworkHelper(AppModule module, Context context) {
    PermissionHelper permissionHelper = module.createNetworkHelper(context);
    dagger.internal.Preconditions.checkNotNullFromProvides(permissionHelper);
    return permissionHelper;
  }

  @Override public PermissionHelper get() {
    return provideNetworkHelper(module, contextProvider.get());
  }
}
