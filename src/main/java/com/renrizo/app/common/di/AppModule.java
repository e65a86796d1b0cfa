/*
 * Holds the application Context and an id string, and builds the app's preference objects from
 * them. provideSharedPreferences opens the preference file named by applicationId in MODE_PRIVATE,
 * so a given id always maps to the same file, which only the calling app can read.
 * providePreferenceStore wraps whatever SharedPreferences it is handed.
 */
package com.renrizo.app.common.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.renrizo.app.common.PreferenceStore;

public final class AppModule {

    private final Context app;
    private final String applicationId;

    public AppModule(Context app, String applicationId) {
        this.app = app;
        this.applicationId = applicationId;
    }

    public Context getApp() {
        return app;
    }

    public SharedPreferences provideSharedPreferences(Context context) {
        return context.getSharedPreferences(applicationId, Context.MODE_PRIVATE);
    }

    public PreferenceStore providePreferenceStore(SharedPreferences sharedPreferences) {
        return new PreferenceStore(sharedPreferences);
    }
}
