/*
 * Provider that wraps the SessionManager from another provider in a new RideSession through
 * AppModule.createPreferencesHelper. Each get() fetches the session manager again and builds
 * another RideSession, so sharing one instance depends on the graph caching this provider.
 */
package com.renrizo.app.app;

import com.renrizo.app.ride.RideSession;
import com.renrizo.app.data2.SessionManager;

public final class ProvidePreferencesHelperFactory implements javax.inject.Provider<RideSession> {

  private final AppModule module;

  private final javax.inject.Provider<SessionManager> preferencesProvider;

  public ProvidePreferencesHelperFactory(AppModule module,
      javax.inject.Provider<SessionManager> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  public static ProvidePreferencesHelperFactory create(AppModule module,
      javax.inject.Provider<SessionManager> preferencesProvider) {
    return new ProvidePreferencesHelperFactory(module, preferencesProvider);
  }

  /**
   * Static form for callers that already hold a SessionManager, skipping the provider lookup.
   */
  public static RideSession providePreferencesHelper(AppModule module,
      SessionManager preferencesUser) {
    RideSession rideSession = module.createPreferencesHelper(preferencesUser);
    // Turns a null from the module into an immediate NullPointerException instead of returning it.
    dagger.internal.Preconditions.checkNotNullFromProvides(rideSession);
    return rideSession;
  }

  @Override public RideSession get() {
    return providePreferencesHelper(module, preferencesProvider.get());
  }
}
