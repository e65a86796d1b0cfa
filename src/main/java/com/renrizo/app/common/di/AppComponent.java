/*
 * Gives callers the application Context, its SharedPreferences and a PreferenceStore built on
 * those preferences.
 */
package com.renrizo.app.common.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.renrizo.app.common.PreferenceStore;

public interface AppComponent {

    Context getContext();

    SharedPreferences getSharedPreferences();

    PreferenceStore getPreferenceStore();
}
