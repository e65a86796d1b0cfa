/*
 * Casts the given context to AppUpdateConfig and returns it, or throws IllegalStateException when
 * the context does not implement it, so callers need no check of their own.
 */
package com.renrizo.app.uicore.base;

import android.content.Context;

public final class AppUpdateConfigUtil {

    public static AppUpdateConfig getAppUpdateConfig(Context applicationContext) {
        if (applicationContext instanceof AppUpdateConfig) {
            return (AppUpdateConfig) applicationContext;
        }
        throw new IllegalStateException("App context does not implement AppUpdateConfig");
    }
}
