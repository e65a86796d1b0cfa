/*
 * Supplies the Context stored in AppModule. Both get() and the static provideContext read
 * module.getApp() and throw NullPointerException if it returns null. As a result, a module built
 * with a null Context fails when the Context is first requested, not when the module is
 * constructed.
 */
package com.renrizo.app.common.di;

import android.content.Context;

@SuppressWarnings("unchecked")
public final class AppContextFactory implements javax.inject.Provider<Context> {

    private final AppModule module;

    public AppContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext(module);
    }

    public static AppContextFactory create(AppModule module) {
        return new AppContextFactory(module);
    }

    public static Context provideContext(AppModule module) {
        Context context = module.getApp();
        dagger.internal.Preconditions.checkNotNullFromProvides(context);
        return context;
    }
}
