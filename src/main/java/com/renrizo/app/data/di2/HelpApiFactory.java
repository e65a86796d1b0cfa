/*
 * Provider that yields the help API. Each get() pulls a client and a Gson instance from its two
 * providers and passes them to the module. The static proxy makes the module call and rejects a
 * null result, so get() cannot return null.
 */
package com.renrizo.app.data.di2;

import com.google.gson.Gson;
import com.renrizo.app.data.api.HelpApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HelpApiFactory implements Provider {
    private final ApiModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Gson> gsonProvider;

    public HelpApiFactory(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    public static HelpApiFactory create(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
        return new HelpApiFactory(module, okHttpClientProvider, gsonProvider);
    }

    /**
     * Dagger's checkNotNullFromProvides throws a NullPointerException when the module method
     * returns null.
     */
    public static HelpApi proxyProvideHelpApi(ApiModule instance, OkHttpClient okHttpClient, Gson gson) {
        HelpApi helpApi = instance.provideHelpApi(okHttpClient, gson);
        dagger.internal.Preconditions.checkNotNullFromProvides(helpApi);
        return helpApi;
    }

    @Override
    public HelpApi get() {
        return proxyProvideHelpApi(this.module, this.okHttpClientProvider.get(), this.gsonProvider.get());
    }
}
