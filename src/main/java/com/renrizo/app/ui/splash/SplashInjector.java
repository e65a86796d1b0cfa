package com.renrizo.app.ui.splash;

import com.renrizo.app.core.notification.NotificationHelper;
import com.renrizo.app.remoteconfig.RemoteConfigWrapper;

/**
 * Each setter fills one field that SplashActivity2.onCreate uses right after injection. A field
 * left null fails there.
 */
public final class SplashInjector {

    public static void setNotificationHelper(SplashActivity2 activity, NotificationHelper notificationHelper) {
        activity.notificationHelper = notificationHelper;
    }

    public static void setPresenter(SplashActivity2 activity, SplashPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void setRemoteConfig(SplashActivity2 activity, RemoteConfigWrapper remoteConfig) {
        activity.remoteConfig = remoteConfig;
    }
}
