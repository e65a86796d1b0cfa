/*
 * Static setters that write the activity's package-private session, presenter and navigation
 * fields, which must be set before onCreate builds the drawer controller.
 */
package com.renrizo.app.ui.main;

import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.ride.NumberFormatter;

public final class MainInjector {
    public static void injectSession(MainActivityBase activity, SessionManager sessionManager) {
        activity.session = sessionManager;
    }

    public static void injectPresenter(MainActivityBase activity, MainPresenterImpl presenter) {
        activity.presenter = presenter;
    }

    public static void injectNavigation(MainActivityBase activity, NumberFormatter navigation) {
        activity.navigation = navigation;
    }
}
