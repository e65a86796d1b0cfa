package com.renrizo.app.common.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.renrizo.app.common.PreferenceStore;

public final class DaggerAppComponent implements AppComponent {

    private i.a.a<Context> contextProvider;

    private i.a.a<SharedPreferences> sharedPreferencesProvider;

    private i.a.a<PreferenceStore> preferenceStoreProvider;

    /**
     * Private: instances come only from Builder.build().
     */
    private DaggerAppComponent(AppModule appModuleParam) {
        initialize(appModuleParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters. Each provider wraps the one built just before it: Context, then
     * SharedPreferences, then PreferenceStore. A provider cannot be created before its input
     * exists.
     */
    private void initialize(final AppModule appModuleParam) {

        this.contextProvider = g.a.a.a(AppContextFactory.create(appModuleParam));

        this.sharedPreferencesProvider = g.a.a.a(SharedPreferencesFactory
                .create(appModuleParam, contextProvider));

        this.preferenceStoreProvider = g.a.a.a(PreferenceStoreFactory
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

        /**
         * Each call builds a new component with its own providers, even from the same Builder.
         */
        public AppComponent build() {
            g.a.b.a(appModule, AppModule.class);
            return new DaggerAppComponent(appModule);
        }

        /**
         * Returns this for chaining. A later call replaces the earlier module.
         */
        public Builder setAppModule(AppModule appModule) {
            g.a.b.b(appModule);
            this.appModule = appModule;
            return this;
        }
    }
}
