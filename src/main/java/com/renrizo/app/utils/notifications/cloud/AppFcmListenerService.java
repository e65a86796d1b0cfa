/*
 * onCreate injects the helper, and onMessageReceived then picks the text and decides whether to
 * show it. A rental id that parses as an int sends it as a trip update, and anything else falls
 * back to a plain message.
 */
package com.renrizo.app.utils.notifications.cloud;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.renrizo.app.app.App;
import com.renrizo.app.core.notification.NotificationHelper;

import java.util.Map;

/**
 * Receives push messages and shows them through NotificationHelper. A message whose data carries
 * a "rental_id" is a trip update for that rental; any other is a plain message. The text is the
 * notification body, or else the data's "message".
 */
public class AppFcmListenerService extends FirebaseMessagingService {
  /**
   * onMessageReceived uses this without a null check. The service lifecycle calls
   * onMessageReceived only after onCreate has run the injection.
   */
  NotificationHelper notificationHelper;

  @Override
  public void onCreate() {
    super.onCreate();
    App.getAppComponent().inject(this);
  }

  @Override
  public void onMessageReceived(RemoteMessage message) {
    Map<String, String> data = message.getData();
    RemoteMessage.Notification notification = message.getNotification();
    // A notification body takes priority over the data. With no body and data {message=Hi}, the
    // text is Hi. With neither, the message is dropped silently.
    String text = notification != null && notification.getBody() != null ? notification.getBody() : data.get("message");
    if (text == null) {
      return;
    }
    // The rental id is looked up only after a text is found, so a data-only message with a
    // rental_id but no text shows nothing.
    String rentalId = data.get("rental_id");
    if (rentalId != null) {
      try {
        // For example, rental_id 12 calls notifyTripUpdate(text, 12) and returns. A value that
        // does not parse is not dropped but reaches notifyMessage.
        this.notificationHelper.notifyTripUpdate(text, Integer.parseInt(rentalId));
        return;
      } catch (NumberFormatException e) {
        // Not a rental id: shown as a plain message below.
      }
    }
    this.notificationHelper.notifyMessage(text);
  }
}
