/*
 * Base activity that applies the language stored in LocaleHolder to every activity built on it.
 * Before the activity's context is attached, it sets the JVM default locale and wraps the incoming
 * context in one whose configuration carries that locale. It then hands the same locale to the
 * application context, which must implement AppUpdateConfig.
 */
package com.renrizo.app.uicore.base;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import com.renrizo.app.ride.LocaleHolder;

import java.util.Locale;

public abstract class LocalizedActivity extends AppCompatActivity {

    /**
     * Returns a context built from base's configuration with the locale replaced, and the caller
     * attaches this one instead of base.
     */
    private final Context createLocalizedContext(Context base, Locale locale) {
        Configuration configuration = base.getResources().getConfiguration();
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        Locale locale = new Locale(LocaleHolder.language);
        Locale.setDefault(locale);
        super.attachBaseContext(createLocalizedContext(newBase, locale));
        // This call must come after super.attachBaseContext, because getApplicationContext
        // delegates to the base context that super has just set. It throws IllegalStateException
        // if the application does not implement AppUpdateConfig.
        AppUpdateConfigUtil.getAppUpdateConfig(getApplicationContext()).applyLocale(locale);
    }
}
