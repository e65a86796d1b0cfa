/*
 * Reads and writes boolean flags by key in the SharedPreferences it is given. setFlag uses
 * apply(), which updates memory at once and writes to disk later, so a getFlag made straight
 * afterwards sees the new value.
 */
package com.renrizo.app.common;

import android.content.SharedPreferences;

public final class PreferenceStore {

    private final SharedPreferences sharedPreferences;

    public boolean getFlag(String valueName, boolean defaultValue) {
        return sharedPreferences.getBoolean(valueName, defaultValue);
    }

    public void setFlag(String valueName, boolean value) {
        sharedPreferences.edit().putBoolean(valueName, value).apply();
    }

    public PreferenceStore(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
