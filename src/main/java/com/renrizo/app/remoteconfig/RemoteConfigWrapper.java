/*
 * Wraps a FirebaseRemoteConfig instance. configure sets the fetch interval, loads the defaults and
 * starts a fetch; getValue then reads a key, falling back to the defaults until fetched values are
 * activated.
 */
package com.renrizo.app.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;

public final class RemoteConfigWrapper {
    private final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigWrapper(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    public final FirebaseRemoteConfigValue getValue(String key) {
        return RemoteConfigKt.get(remoteConfig, key);
    }

    public final void configure() {
        FirebaseRemoteConfigSettings settings = RemoteConfigKt.remoteConfigSettings(FetchIntervalSetter.INSTANCE);
        remoteConfig.setConfigSettings(settings);
        remoteConfig.setDefaultsAsync(RemoteConfigDefaults.DefaultsXmlRes);
        // Started after the settings are set, so the fetch observes the one-hour interval. None of
        // the returned tasks are awaited, so getValue may still see defaults right after configure
        // returns.
        remoteConfig.fetchAndActivate();
    }
}
