/*
 * Implements AppComponent with a chain of three providers: the Context provider feeds
 * SharedPreferences, which feeds PreferenceStore. Each provider is wrapped in DoubleCheck, so its
 * first get() builds the object and every later call returns that same instance.
 */
package com.renrizo.app.common.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.renrizo.app.common.PreferenceStore;

public final class DaggerAppComponent implements AppComponent {

    private javax.inject.Provider<Context> contextProvider;

    private javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;

    private javax.inject.Provider<PreferenceStore> preferenceStoreProvider;

    private DaggerAppComponent(AppModule appModuleParam) {
        initialize(appModuleParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each factory receives the provider assigned on the line before it. Assigning
     * them in another order would pass a null field, and get() would then fail.
     */
    private void initialize(final AppModule appModuleParam) {

        this.contextProvider = dagger.internal.DoubleCheck.provider(AppContextFactory.create(appModuleParam));

        this.sharedPreferencesProvider = dagger.internal.DoubleCheck.provider(SharedPreferencesFactory
                .create(appModuleParam, contextProvider));

        this.preferenceStoreProvider = dagger.internal.DoubleCheck.provider(PreferenceStoreFactory
                .create(appModuleParam, sharedPreferencesProvider));
    }

    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    @Override
    public SharedPreferences getSharedPreferences() {
        return sharedPreferencesProvider.get();
    }

    @Override
    public PreferenceStore getPreferenceStore() {
        return preferenceStoreProvider.get();
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public AppComponent build() {
            // Throws IllegalStateException if setAppModule was never called, because the module
            // supplies both the Context and the preference file name.
            dagger.internal.Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            return new DaggerAppComponent(appModule);
        }

        public Builder setAppModule(AppModule appModule) {
            // Rejects a null module straight away with NullPointerException, instead of leaving
            // the failure for build().
            dagger.internal.Preconditions.checkNotNull(appModule);
            this.appModule = appModule;
            return this;
        }
    }
}
