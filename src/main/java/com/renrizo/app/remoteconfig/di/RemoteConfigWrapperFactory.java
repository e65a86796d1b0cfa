/*
 * Provider for RemoteConfigWrapper: get obtains a FirebaseRemoteConfig from its provider and wraps
 * it through RemoteConfigModule, creating a new wrapper on each call. Nothing here calls
 * configure, so the wrapper starts without the interval, defaults or fetch until its holder calls
 * it.
 */
package com.renrizo.app.remoteconfig.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.renrizo.app.remoteconfig.RemoteConfigWrapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteConfigWrapperFactory implements Provider<RemoteConfigWrapper> {
  private final RemoteConfigModule module;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public RemoteConfigWrapperFactory(RemoteConfigModule module,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public RemoteConfigWrapper get() {
    return provideRemoteConfigWrapper(module, remoteConfigProvider.get());
  }

  public static RemoteConfigWrapperFactory create(RemoteConfigModule module,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new RemoteConfigWrapperFactory(module, remoteConfigProvider);
  }

  public static RemoteConfigWrapper provideRemoteConfigWrapper(RemoteConfigModule module,
      FirebaseRemoteConfig remoteConfig) {
    // A null wrapper from the module throws a NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNull(module.provideRemoteConfigWrapper(remoteConfig));
  }
}
