/*
 * Static setters that assign NearMeFragment's package-private dependency fields, which is why
 * those fields must not become private.
 */
package com.renrizo.app.ui.nearme;

import com.renrizo.app.ride.DistanceFormatter;
import com.renrizo.app.data2.SessionManager;

public final class NearMeInjector {

    public static void injectFormatter(NearMeFragment fragment, DistanceFormatter injector) {
        fragment.formatter = injector;
    }

    public static void injectDataProvider(NearMeFragment fragment, SessionManager injector) {
        fragment.dataProvider = injector;
    }

    public static void injectPresenter(NearMeFragment fragment, NearMePresenter injector) {
        fragment.presenter = injector;
    }
}
