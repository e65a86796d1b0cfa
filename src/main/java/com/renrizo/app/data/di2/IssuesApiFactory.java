/*
 * Provider for the issues API. Each get() takes a client and a Gson instance from its providers
 * and passes them to the module, which builds Retrofit against the issues base URL. The static
 * proxy can be called without a factory instance, and it throws if the module returns null.
 */
package com.renrizo.app.data.di2;

import com.google.gson.Gson;
import com.renrizo.app.data.api.IssuesApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class IssuesApiFactory implements Provider {
    private final ApiModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Gson> gsonProvider;

    public IssuesApiFactory(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    public static IssuesApiFactory create(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
        return new IssuesApiFactory(module, okHttpClientProvider, gsonProvider);
    }

    public static IssuesApi proxyProvideIssuesApi(ApiModule instance, OkHttpClient okHttpClient, Gson gson) {
        IssuesApi issuesApi = instance.provideIssuesApi(okHttpClient, gson);
        dagger.internal.Preconditions.checkNotNullFromProvides(issuesApi);
        return issuesApi;
    }

    @Override
    public IssuesApi get() {
        // The providers are called in argument order, the client first and then Gson.
        return proxyProvideIssuesApi(this.module, this.okHttpClientProvider.get(), this.gsonProvider.get());
    }
}
