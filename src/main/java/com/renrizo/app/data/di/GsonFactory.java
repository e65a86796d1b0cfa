/*
 * Builds a Gson on each get by calling the module method with no inputs.
 */
package com.renrizo.app.data.di;

import com.google.gson.Gson;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides Gson through DataModule.createGson.
 */
public final class GsonFactory implements Provider<Gson> {
  private final DataModule dataModule;

  private GsonFactory(DataModule dataModule) {
    this.dataModule = dataModule;
  }

  @Override
  public Gson get() {
    // Each call reaches the module again, and a null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(dataModule.createGson());
  }

  public static GsonFactory create(DataModule dataModule) {
    return new GsonFactory(dataModule);
  }
}
