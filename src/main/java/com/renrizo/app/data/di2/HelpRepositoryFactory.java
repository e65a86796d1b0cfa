/*
 * Provider that builds a help repository on each get(). It asks its help-API provider for an API,
 * hands it to the module, and the static proxy rejects a null result. Nothing is cached here, so
 * every get() also calls get() on the API provider.
 */
package com.renrizo.app.data.di2;

import com.renrizo.app.data.api.HelpApi;
import com.renrizo.app.data.repository2.HelpRepository;

import javax.inject.Provider;

public final class HelpRepositoryFactory implements Provider {
    private final ApiModule module;
    private final Provider<HelpApi> helpApiProvider;

    public HelpRepositoryFactory(ApiModule module, Provider<HelpApi> helpApiProvider) {
        this.module = module;
        this.helpApiProvider = helpApiProvider;
    }

    public static HelpRepositoryFactory create(ApiModule module, Provider<HelpApi> helpApiProvider) {
        return new HelpRepositoryFactory(module, helpApiProvider);
    }

    public static HelpRepository proxyProvideHelpRepository(ApiModule instance, HelpApi helpApi) {
        HelpRepository helpRepository = instance.provideHelpRepository(helpApi);
        dagger.internal.Preconditions.checkNotNullFromProvides(helpRepository);
        return helpRepository;
    }

    @Override
    public HelpRepository get() {
        return proxyProvideHelpRepository(this.module, this.helpApiProvider.get());
    }
}
