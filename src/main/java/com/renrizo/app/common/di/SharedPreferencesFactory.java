package com.renrizo.app.common.di;

import android.content.Context;
import android.content.SharedPreferences;

@SuppressWarnings("unchecked")
public final class SharedPreferencesFactory implements i.a.a<SharedPreferences> {

    private final AppModule module;

    private final i.a.a<Context> contextProvider;

    public SharedPreferencesFactory(AppModule module, i.a.a<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        // The Context comes from contextProvider at call time, not from the module, so the
        // component decides where it comes from.
        return provideSharedPreferences(module, contextProvider.get());
    }

    public static SharedPreferencesFactory create(AppModule module,
            i.a.a<Context> contextProvider) {
        return new SharedPreferencesFactory(module, contextProvider);
    }

    public static SharedPreferences provideSharedPreferences(AppModule instance, Context context) {
        // The file name comes from the module's applicationId, not from the context.
        SharedPreferences preferences = instance.provideSharedPreferences(context);
        g.a.b.d(preferences);
        return preferences;
    }
}
