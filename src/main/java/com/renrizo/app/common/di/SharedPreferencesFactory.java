/*
 * Builds SharedPreferences for the chain. get() first resolves the Context from its provider, then
 * has AppModule open the preference file; the static method lets the same logic run without
 * creating a factory.
 */
package com.renrizo.app.common.di;

import android.content.Context;
import android.content.SharedPreferences;

@SuppressWarnings("unchecked")
public final class SharedPreferencesFactory implements javax.inject.Provider<SharedPreferences> {

    private final AppModule module;

    private final javax.inject.Provider<Context> contextProvider;

    public SharedPreferencesFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        return provideSharedPreferences(module, contextProvider.get());
    }

    public static SharedPreferencesFactory create(AppModule module,
            javax.inject.Provider<Context> contextProvider) {
        return new SharedPreferencesFactory(module, contextProvider);
    }

    public static SharedPreferences provideSharedPreferences(AppModule instance, Context context) {
        SharedPreferences preferences = instance.provideSharedPreferences(context);
        // Throws NullPointerException if the module returned null, so the PreferenceStore built
        // next always wraps real preferences.
        dagger.internal.Preconditions.checkNotNullFromProvides(preferences);
        return preferences;
    }
}
