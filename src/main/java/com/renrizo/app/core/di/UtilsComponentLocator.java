/*
 * Fetches the UtilsComponent from the application context, which must implement
 * UtilsComponentProvider; any other context makes it throw IllegalStateException.
 */
package com.renrizo.app.core.di;

import android.content.Context;

public final class UtilsComponentLocator {

    public static final UtilsComponent getUtilsComponent(Context applicationContext) {
        if (applicationContext instanceof UtilsComponentProvider) {
            return ((UtilsComponentProvider) applicationContext).utilsComponent();
        }
        throw new IllegalStateException("App context does not implement UtilsComponentProvider");
    }
}
