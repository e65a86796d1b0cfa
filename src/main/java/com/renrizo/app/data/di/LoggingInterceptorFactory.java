/*
 * Builds an HttpLoggingInterceptor on each get by calling the module method, which takes no
 * inputs.
 */
package com.renrizo.app.data.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Provides HttpLoggingInterceptor through DataModule.createLoggingInterceptor.
 */
public final class LoggingInterceptorFactory implements Provider<HttpLoggingInterceptor> {
  private final DataModule dataModule;

  private LoggingInterceptorFactory(DataModule dataModule) {
    this.dataModule = dataModule;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // Nothing is cached here, so each call yields whatever the module returns at that moment, and
    // a null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(dataModule.createLoggingInterceptor());
  }

  /**
   * The private constructor makes this the only entry point.
   */
  public static LoggingInterceptorFactory create(DataModule dataModule) {
    return new LoggingInterceptorFactory(dataModule);
  }
}
