/*
 * Stand-in for com.google.firebase.remoteconfig.ktx.RemoteConfigKt (the Kotlin extensions of
 * Firebase Remote Config, not served): the value operator and the settings builder as Java sees
 * them.
 */
package com.google.firebase.remoteconfig.ktx;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RemoteConfigKt {

    private RemoteConfigKt() {
    }

    public static FirebaseRemoteConfigValue get(FirebaseRemoteConfig config, String key) {
        return config.getValue(key);
    }

    public static FirebaseRemoteConfigSettings remoteConfigSettings(
            Function1<? super FirebaseRemoteConfigSettings.Builder, Unit> init) {
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        init.invoke(builder);
        return builder.build();
    }
}
