/*
 * Contract through which an object receives the locale that an activity has applied.
 */
package com.renrizo.app.uicore.base;

import java.util.Locale;

public interface AppUpdateConfig {

    void applyLocale(Locale locale);
}
