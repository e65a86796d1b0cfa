/*
 * Supplies NavigationManager instances through a javax.inject Provider by pulling a Context from
 * its own provider and handing it to MapModule. The static form lets callers skip the Provider
 * wrapper, and both paths end in Dagger's null check.
 */
package com.renrizo.app.ui.mainmap.factory;

import android.content.Context;

import com.renrizo.app.ui.mainmap.map.NavigationManager;

public final class RouteProviderFactory implements javax.inject.Provider<NavigationManager> {
    private final MapModule module;
    private final javax.inject.Provider<Context> contextProvider;

    public RouteProviderFactory(MapModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public NavigationManager get() {
        // The Context is fetched on every get, so each call builds a fresh route manager with
        // whatever Context the provider returns at that moment.
        return provideRouteProvider(module, contextProvider.get());
    }

    public static RouteProviderFactory create(MapModule module, javax.inject.Provider<Context> contextProvider) {
        return new RouteProviderFactory(module, contextProvider);
    }

    public static NavigationManager provideRouteProvider(MapModule module, Context context) {
        NavigationManager provider = module.provideRouteProvider(context);
        dagger.internal.Preconditions.checkNotNullFromProvides(provider);
        return provider;
    }
}
