/*
 * Static setters that the generated route component calls to assign RouteListActivity's
 * package-private dependency fields one at a time. Beyond their @NonNull annotations they do no
 * checking. Each setter must therefore run before the activity first uses the field it assigns.
 */
package com.renrizo.app.uiroute.list;

import androidx.annotation.NonNull;

import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.ride.DateTimeHelper;
import com.renrizo.app.ride.DistanceFormatter;

public final class RouteListInjector {
    public static void injectPresenter(@NonNull RouteListActivity instance,
        @NonNull RouteListPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSessionStore(@NonNull RouteListActivity instance,
        @NonNull SessionManager sessionStore) {
        instance.sessionStore = sessionStore;
    }

    public static void injectUnitFormatter(@NonNull RouteListActivity instance,
        @NonNull DistanceFormatter unitFormatter) {
        instance.unitFormatter = unitFormatter;
    }

    public static void injectDateFormatter(@NonNull RouteListActivity instance,
        @NonNull DateTimeHelper dateFormatter) {
        instance.dateFormatter = dateFormatter;
    }
}
