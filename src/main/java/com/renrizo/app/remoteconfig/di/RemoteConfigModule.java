/*
 * Supplies the default FirebaseRemoteConfig instance and wraps a given instance in a new
 * RemoteConfigWrapper.
 */
package com.renrizo.app.remoteconfig.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.renrizo.app.remoteconfig.RemoteConfigWrapper;

public final class RemoteConfigModule {

    public final FirebaseRemoteConfig provideFirebaseRemoteConfig() {
        // getInstance returns the shared instance for the default Firebase app, so repeated calls
        // give the same object.
        return FirebaseRemoteConfig.getInstance();
    }

    public final RemoteConfigWrapper provideRemoteConfigWrapper(FirebaseRemoteConfig remoteConfig) {
        return new RemoteConfigWrapper(remoteConfig);
    }
}
