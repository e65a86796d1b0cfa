/*
 * Builds a PreferencesStore on each get from three dependencies resolved at call time and passed
 * to the module method.
 */
package com.renrizo.app.data.di;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.renrizo.app.data2.PreferencesStore;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides PreferencesStore through DataModule.createDataPreferences.
 */
public final class DataPreferencesFactory implements Provider<PreferencesStore> {
  private final DataModule dataModule;

  /**
   * All three providers are read inside get, never in the constructor.
   */
  private final Provider<SharedPreferences> sharedPreferences;
  private final Provider<Gson> gson;
  private final Provider<Context> context;

  private DataPreferencesFactory(DataModule dataModule, Provider<SharedPreferences> sharedPreferences, Provider<Gson> gson, Provider<Context> context) {
    this.dataModule = dataModule;
    this.sharedPreferences = sharedPreferences;
    this.gson = gson;
    this.context = context;
  }

  @Override
  public PreferencesStore get() {
    // Arguments resolve left to right: SharedPreferences, then Gson, then Context. Nothing is
    // cached, and a null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(dataModule.createDataPreferences(sharedPreferences.get(), gson.get(), context.get()));
  }

  /**
   * The constructor is private, so this is the only way to build one.
   */
  public static DataPreferencesFactory create(DataModule dataModule, Provider<SharedPreferences> sharedPreferences, Provider<Gson> gson, Provider<Context> context) {
    return new DataPreferencesFactory(dataModule, sharedPreferences, gson, context);
  }
}
