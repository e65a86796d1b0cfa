/*
 * Builds a PreferenceStore from AppModule and a provider of SharedPreferences. Each get() asks
 * that provider for its SharedPreferences and passes them to the module, which creates a new
 * store. Any reuse of one store comes from a caching wrapper, such as the DoubleCheck used in
 * DaggerAppComponent.
 */
package com.renrizo.app.common.di;

import android.content.SharedPreferences;

import com.renrizo.app.common.PreferenceStore;

@SuppressWarnings("unchecked")
public final class PreferenceStoreFactory implements javax.inject.Provider<PreferenceStore> {

    private final AppModule module;

    private final javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;

    public PreferenceStoreFactory(AppModule module, javax.inject.Provider<SharedPreferences> sharedPreferencesProvider) {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public PreferenceStore get() {
        return providePreferenceStore(module, sharedPreferencesProvider.get());
    }

    public static PreferenceStoreFactory create(AppModule module,
            javax.inject.Provider<SharedPreferences> sharedPreferencesProvider) {
        return new PreferenceStoreFactory(module, sharedPreferencesProvider);
    }

    public static PreferenceStore providePreferenceStore(AppModule instance,
            SharedPreferences sharedPreferences) {
        PreferenceStore preferenceStore = instance.providePreferenceStore(sharedPreferences);
        // Throws NullPointerException if the module returned null, so callers never receive a null
        // store.
        dagger.internal.Preconditions.checkNotNullFromProvides(preferenceStore);
        return preferenceStore;
    }
}
