/*
 * Builds an OkHttpClient on each get from a logging interceptor and an auth interceptor, both
 * resolved at call time and handed to the module method.
 */
package com.renrizo.app.data.di;

import com.renrizo.app.network.auth.AuthInterceptor;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Provides OkHttpClient through DataModule.createOkHttpClient.
 */
public final class OkHttpClientFactory implements Provider<OkHttpClient> {
  private final DataModule dataModule;

  /**
   * Neither provider is read before get runs.
   */
  private final Provider<HttpLoggingInterceptor> loggingInterceptor;
  private final Provider<AuthInterceptor> httpHeadersInterceptor;

  private OkHttpClientFactory(DataModule dataModule, Provider<HttpLoggingInterceptor> loggingInterceptor, Provider<AuthInterceptor> httpHeadersInterceptor) {
    this.dataModule = dataModule;
    this.loggingInterceptor = loggingInterceptor;
    this.httpHeadersInterceptor = httpHeadersInterceptor;
  }

  @Override
  public OkHttpClient get() {
    // The logging interceptor resolves first, then the auth interceptor, since Java evaluates
    // arguments left to right, and how the client orders them is up to the module. Nothing is
    // cached, and a null client throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(dataModule.createOkHttpClient(loggingInterceptor.get(), httpHeadersInterceptor.get()));
  }

  /**
   * The constructor is private, so this is the only way to build one.
   */
  public static OkHttpClientFactory create(DataModule dataModule, Provider<HttpLoggingInterceptor> loggingInterceptor, Provider<AuthInterceptor> httpHeadersInterceptor) {
    return new OkHttpClientFactory(dataModule, loggingInterceptor, httpHeadersInterceptor);
  }
}
