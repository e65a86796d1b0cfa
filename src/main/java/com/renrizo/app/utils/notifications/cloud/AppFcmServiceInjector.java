/*
 * Assigns the given NotificationHelper directly to the service's notificationHelper field,
 * replacing any previous value.
 */
package com.renrizo.app.utils.notifications.cloud;

import com.renrizo.app.core.notification.NotificationHelper;

public final class AppFcmServiceInjector {

  public static void injectTracker(AppFcmListenerService service, NotificationHelper notificationHelper) {
    service.notificationHelper = notificationHelper;
  }
}
