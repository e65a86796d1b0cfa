/*
 * Builds a SessionManager on each get from a PreferencesStore resolved at that moment and passed
 * to the module method.
 */
package com.renrizo.app.data.di;

import com.renrizo.app.data2.PreferencesStore;
import com.renrizo.app.data2.SessionManager;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides SessionManager through DataModule.createSettingsStore.
 */
public final class SettingsStoreFactory implements Provider<SessionManager> {
  private final DataModule dataModule;

  /**
   * Read only in get, so the PreferencesStore is resolved when a SessionManager is requested.
   */
  private final Provider<PreferencesStore> dataPreferences;

  private SettingsStoreFactory(DataModule dataModule, Provider<PreferencesStore> dataPreferences) {
    this.dataModule = dataModule;
    this.dataPreferences = dataPreferences;
  }

  @Override
  public SessionManager get() {
    // Nothing is cached, and a null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(dataModule.createSettingsStore(dataPreferences.get()));
  }

  public static SettingsStoreFactory create(DataModule dataModule, Provider<PreferencesStore> dataPreferences) {
    return new SettingsStoreFactory(dataModule, dataPreferences);
  }
}
