package com.renrizo.app.ui.splash;

import com.renrizo.app.core.notification.NotificationHelper;
import com.renrizo.app.remoteconfig.RemoteConfigWrapper;

/**
 * Each setter fills one field that SplashActivityBase.onCreate uses right after injection. A field
 * left null fails there.
 */
public final class SplashInjector {

    public static void setNotificationHelper(SplashActivityBase activity, NotificationHelper notificationHelper) {
        activity.notificationHelper = notificationHelper;
    }

    public static void setPresenter(SplashActivityBase activity, SplashPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void setRemoteConfig(SplashActivityBase activity, RemoteConfigWrapper remoteConfig) {
        activity.remoteConfig = remoteConfig;
    }
}
