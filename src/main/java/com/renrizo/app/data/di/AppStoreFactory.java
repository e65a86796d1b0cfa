/*
 * Builds a CountryLoader on each get from a Context and a Gson resolved at that moment and passed
 * to the module method.
 */
package com.renrizo.app.data.di;

import android.content.Context;
import com.google.gson.Gson;
import com.renrizo.app.data2.CountryLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides CountryLoader through DataModule.createAppStore.
 */
public final class AppStoreFactory implements Provider<CountryLoader> {
  private final DataModule dataModule;

  /**
   * Both providers are read in get, Context before Gson, because Java evaluates arguments left to
   * right.
   */
  private final Provider<Context> context;
  private final Provider<Gson> gson;

  private AppStoreFactory(DataModule dataModule, Provider<Context> context, Provider<Gson> gson) {
    this.dataModule = dataModule;
    this.context = context;
    this.gson = gson;
  }

  @Override
  public CountryLoader get() {
    // Nothing is cached, and a null return from the module makes checkNotNullFromProvides throw
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(dataModule.createAppStore(context.get(), gson.get()));
  }

  public static AppStoreFactory create(DataModule dataModule, Provider<Context> context, Provider<Gson> gson) {
    return new AppStoreFactory(dataModule, context, gson);
  }
}
