/*
 * Supplies an EyeballLocationSender on demand. Each get() pulls a repository from the injected
 * provider and passes it to EyeballModule.provideEyeballInteractor, then rejects a null result
 * through Preconditions. The static create and proxy methods let a component build the factory, or
 * call the module directly, without wiring an instance by hand.
 */
package com.renrizo.app.eyeball.di;

import com.renrizo.app.eyeball.EyeballLocationSender;
import com.renrizo.app.eyeball.repository.EyeballRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EyeballInteractorFactory implements Provider {

    private final EyeballModule module;
    private final Provider<EyeballRepository> repositoryProvider;


    public EyeballInteractorFactory(EyeballModule module,
                                    Provider<EyeballRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public EyeballLocationSender get() {
        // Nothing is cached here. provideEyeballInteractor constructs a new sender on every call,
        // so any reuse depends on whoever wraps this provider.
        return proxyProvideEyeballInteractor(module, repositoryProvider.get());
    }

    public static EyeballInteractorFactory create(EyeballModule module,
                                                  Provider<EyeballRepository> repositoryProvider) {
        return new EyeballInteractorFactory(module, repositoryProvider);
    }

    public static EyeballLocationSender proxyProvideEyeballInteractor(EyeballModule instance,
                                                                      EyeballRepository eyeballRepository) {
        // checkNotNullFromProvides throws if the module method returned null, so callers never
        // receive a null sender.
        return Preconditions.checkNotNullFromProvides(instance.provideEyeballInteractor(eyeballRepository));
    }
}
