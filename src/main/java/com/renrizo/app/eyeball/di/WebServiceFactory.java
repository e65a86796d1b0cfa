/*
 * Supplies the Retrofit-backed EyeballApi. get() fetches an OkHttpClient and then a Gson from
 * their providers and passes both to EyeballModule.provideEyeballApi, which assembles the client.
 * Its output type is what EyeballRepositoryFactory consumes. A null result from the module is
 * turned into an exception rather than returned.
 */
package com.renrizo.app.eyeball.di;

import com.google.gson.Gson;
import com.renrizo.app.eyeball.api.EyeballApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WebServiceFactory implements Provider {

    private final EyeballModule module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<Gson> gsonProvider;


    public WebServiceFactory(EyeballModule module,
                             Provider<OkHttpClient> okHttpClientProvider,
                             Provider<Gson> gsonProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public EyeballApi get() {
        // provideEyeballApi does no caching, so a new Retrofit instance and API implementation are
        // built on every call.
        return proxyProvideEyeballApi(module, okHttpClientProvider.get(), gsonProvider.get());
    }

    public static WebServiceFactory create(EyeballModule module,
                                           Provider<OkHttpClient> okHttpClientProvider,
                                           Provider<Gson> gsonProvider) {
        return new WebServiceFactory(module, okHttpClientProvider, gsonProvider);
    }

    public static EyeballApi proxyProvideEyeballApi(EyeballModule instance,
                                                    OkHttpClient okHttpClient, Gson gson) {
        return Preconditions.checkNotNullFromProvides(instance.provideEyeballApi(okHttpClient, gson));
    }
}
