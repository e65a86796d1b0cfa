/*
 * Looks up the navigation component from the application context, which must implement the
 * provider interface; any other context causes an IllegalStateException.
 */
package com.renrizo.app.uinavigation;

import android.content.Context;

public final class NavigationComponents {

    public static NavigationComponent from(Context applicationContext) {
        if(applicationContext instanceof NavigationComponentProvider) {
            return ((NavigationComponentProvider) applicationContext).getNavigationComponent();
        } else {
            throw new IllegalStateException("App context does not implement NavigationComponentProvider");
        }
    }

}
