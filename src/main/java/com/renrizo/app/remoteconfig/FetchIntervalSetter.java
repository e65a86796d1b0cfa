/*
 * Singleton Kotlin function object that configures Remote Config settings: invoke applies a fixed
 * minimum fetch interval to the builder it receives and returns Unit.
 */
package com.renrizo.app.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FetchIntervalSetter extends Lambda<Unit> implements Function1<FirebaseRemoteConfigSettings.Builder, Unit> {
   public static final FetchIntervalSetter INSTANCE = new FetchIntervalSetter();

   @Override
   public Unit invoke(FirebaseRemoteConfigSettings.Builder receiver) {
      this.apply(receiver);
      return Unit.INSTANCE;
   }

   public final void apply(FirebaseRemoteConfigSettings.Builder receiver) {
      // 3600 seconds is one hour, so fetches requested sooner than that reuse the cached values.
      receiver.setMinimumFetchIntervalInSeconds(3600L);
   }

   FetchIntervalSetter() {
      // Arity 1 matches the single builder argument of Function1.
      super(1);
   }
}
