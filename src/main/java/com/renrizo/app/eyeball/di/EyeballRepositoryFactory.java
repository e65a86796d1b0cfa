/*
 * Supplies an EyeballRepository. get() obtains an EyeballApi from the injected provider and passes
 * it to EyeballModule.provideEyeballRepository, which wraps it in EyeballRepositoryImpl. A null
 * return from the module throws instead of being handed out, and create and the static proxy
 * method give the same entry points as the other factories in this package.
 */
package com.renrizo.app.eyeball.di;

import com.renrizo.app.eyeball.api.EyeballApi;
import com.renrizo.app.eyeball.repository.EyeballRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EyeballRepositoryFactory implements Provider {

    private final EyeballModule module;

    private final Provider<EyeballApi> webServiceProvider;

    public EyeballRepositoryFactory(EyeballModule module,
                                    Provider<EyeballApi> webServiceProvider) {
        this.module = module;
        this.webServiceProvider = webServiceProvider;
    }

    @Override
    public EyeballRepository get() {
        // The API provider is consulted on every call. Whether the same EyeballApi is shared
        // between repositories depends on that provider.
        return proxyProvideEyeballRepository(module, webServiceProvider.get());
    }

    public static EyeballRepositoryFactory create(EyeballModule module,
                                                  Provider<EyeballApi> webServiceProvider) {
        return new EyeballRepositoryFactory(module, webServiceProvider);
    }

    public static EyeballRepository proxyProvideEyeballRepository(EyeballModule instance,
                                                                  EyeballApi webService) {
        return Preconditions.checkNotNullFromProvides(instance.provideEyeballRepository(webService));
    }
}
