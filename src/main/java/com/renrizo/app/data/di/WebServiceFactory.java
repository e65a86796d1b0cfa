/*
 * Builds an ApiService on each get from an OkHttpClient and a Gson resolved at call time and
 * passed to the module method.
 */
package com.renrizo.app.data.di;

import com.google.gson.Gson;
import com.renrizo.app.api.ApiService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Provides ApiService through DataModule.createWebService.
 */
public final class WebServiceFactory implements Provider<ApiService> {
  private final DataModule dataModule;

  /**
   * Both are read only in get, OkHttpClient first and then Gson, since Java evaluates arguments
   * left to right.
   */
  private final Provider<OkHttpClient> okHttpClient;
  private final Provider<Gson> gson;

  private WebServiceFactory(DataModule dataModule, Provider<OkHttpClient> okHttpClient, Provider<Gson> gson) {
    this.dataModule = dataModule;
    this.okHttpClient = okHttpClient;
    this.gson = gson;
  }

  @Override
  public ApiService get() {
    // Not cached, and a null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(dataModule.createWebService(okHttpClient.get(), gson.get()));
  }

  public static WebServiceFactory create(DataModule dataModule, Provider<OkHttpClient> okHttpClient, Provider<Gson> gson) {
    return new WebServiceFactory(dataModule, okHttpClient, gson);
  }
}
