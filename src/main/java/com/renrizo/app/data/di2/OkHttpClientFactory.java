/*
 * Provider for the HTTP client. Each get() pulls a logging interceptor from its provider and has
 * the module build a client around it, so every call returns a new client with its own pinner and
 * timeouts. The static proxy throws if the module returns null.
 */
package com.renrizo.app.data.di2;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory implements Provider {
    private final ApiModule module;
    private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

    public OkHttpClientFactory(ApiModule module, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
        this.module = module;
        this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    }

    public static OkHttpClientFactory create(ApiModule module, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
        return new OkHttpClientFactory(module, httpLoggingInterceptorProvider);
    }

    public static OkHttpClient proxyProvideOkHttpClient(ApiModule instance, HttpLoggingInterceptor httpLoggingInterceptor) {
        OkHttpClient okHttpClient = instance.provideOkHttpClient(httpLoggingInterceptor);
        dagger.internal.Preconditions.checkNotNullFromProvides(okHttpClient);
        return okHttpClient;
    }

    @Override
    public OkHttpClient get() {
        return proxyProvideOkHttpClient(this.module, this.httpLoggingInterceptorProvider.get());
    }
}
