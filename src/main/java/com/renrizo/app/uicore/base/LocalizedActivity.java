package com.renrizo.app.uicore.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;

import com.renrizo.app.ride.LocaleHolder;

import java.util.Locale;

public abstract class LocalizedActivity extends AppCompatActivity {

    private final Context createLocalizedContext(Context base, Locale locale) {
        Resources res = base.getResources();
        Configuration configuration = res.getConfiguration();
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        Locale locale = new Locale(LocaleHolder.language);
        Locale.setDefault(locale);
        super.attachBaseContext(createLocalizedContext(newBase, locale));
        // getApplicationContext needs an attached base context, so this must stay after
        // super.attachBaseContext.
        AppUpdateConfig config = AppUpdateConfigUtil.getAppUpdateConfig(getApplicationContext());
        config.applyLocale(locale);
    }
}
