/*
 * Builds an AuthInterceptor on each get from a PreferencesStore resolved at that moment and passed
 * to the module method.
 */
package com.renrizo.app.data.di;

import com.renrizo.app.data2.PreferencesStore;
import com.renrizo.app.network.auth.AuthInterceptor;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides AuthInterceptor through DataModule.createHttpHeadersInterceptor.
 */
public final class HttpHeadersInterceptorFactory implements Provider<AuthInterceptor> {
  private final DataModule dataModule;

  /**
   * Read only in get, so the PreferencesStore is obtained when the interceptor is requested, not
   * when the factory is created.
   */
  private final Provider<PreferencesStore> dataPreferences;

  private HttpHeadersInterceptorFactory(DataModule dataModule, Provider<PreferencesStore> dataPreferences) {
    this.dataModule = dataModule;
    this.dataPreferences = dataPreferences;
  }

  @Override
  public AuthInterceptor get() {
    // Not cached, and a null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(dataModule.createHttpHeadersInterceptor(dataPreferences.get()));
  }

  public static HttpHeadersInterceptorFactory create(DataModule dataModule, Provider<PreferencesStore> dataPreferences) {
    return new HttpHeadersInterceptorFactory(dataModule, dataPreferences);
  }
}
