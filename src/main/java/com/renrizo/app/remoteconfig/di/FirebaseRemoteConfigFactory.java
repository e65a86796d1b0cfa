/*
 * Provider that hands out the FirebaseRemoteConfig from RemoteConfigModule. Both get and the
 * static provideFirebaseRemoteConfig go through the module, and both fail with a
 * NullPointerException if it returns null.
 */
package com.renrizo.app.remoteconfig.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseRemoteConfigFactory implements Provider<FirebaseRemoteConfig> {
  private final RemoteConfigModule module;

  public FirebaseRemoteConfigFactory(RemoteConfigModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideFirebaseRemoteConfig(module);
  }

  public static FirebaseRemoteConfigFactory create(RemoteConfigModule module) {
    return new FirebaseRemoteConfigFactory(module);
  }

  public static FirebaseRemoteConfig provideFirebaseRemoteConfig(RemoteConfigModule module) {
    return Preconditions.checkNotNull(module.provideFirebaseRemoteConfig());
  }
}
