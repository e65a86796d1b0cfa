/*
 * Posts the app's user-facing notifications on two channels, one for messages and one for trip
 * updates. Each kind uses a fixed notification ID, so a new notification replaces the previous one
 * of the same kind. The constructor registers both channels on Android 8.0 and later before
 * anything is posted. notifyMessage and notifyTripUpdate both go through buildNotification, whose
 * notification opens SplashActivity when tapped. notifyTripUpdate also records the rental ID in
 * the shared RentalUpdateHolder.
 */
package com.renrizo.app.core.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.cdphpcycle.R;
import com.renrizo.app.ui.splash.SplashActivity;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class NotificationHelper extends ContextWrapper {
   private final RentalUpdateHolder updateHolder;
   private final NotificationManagerCompat notificationManager;

   public final void clearNotifications() {
      // Cancels both IDs; the rental ID stored in the holder is left as it is.
      this.notificationManager.cancel(918255);
      this.notificationManager.cancel(918256);
   }

   public final void notifyMessage(String message) {
      // A blank message, meaning empty or only whitespace, posts nothing.
      if (!StringsKt.isBlank(message)) {
         this.notificationManager.notify(918255, this.buildNotification(message, "cdphpMessages"));
      }

   }

   public final void notifyTripUpdate(String message, int rentalId) {
      if (!StringsKt.isBlank(message)) {
         // The ID is set before notify, so the holder already carries it when the notification
         // appears; each later trip update overwrites it.
         this.updateHolder.setRentalId(rentalId);
         this.notificationManager.notify(918256, this.buildNotification(message, "cdphpTripUpdates"));
      }

   }

   private final void createChannels() {
      // Channels exist only from API 26; on earlier versions the channel ID passed to the builder
      // is ignored.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         NotificationChannel messages = new NotificationChannel("cdphpMessages", this.getString(R.string.messages), NotificationManager.IMPORTANCE_DEFAULT);
         messages.setLightColor(Color.GREEN);
         messages.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
         NotificationChannel tripUpdates = new NotificationChannel("cdphpTripUpdates", this.getString(R.string.trip_updates), NotificationManager.IMPORTANCE_DEFAULT);
         tripUpdates.setLightColor(Color.GREEN);
         tripUpdates.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
         // Creating a channel again under an existing ID doesn't reset the user's settings for it,
         // so doing this on every construction keeps them.
         this.notificationManager.createNotificationChannels(CollectionsKt.listOf(new NotificationChannel[]{messages, tripUpdates}));
      }

   }

   private final Notification buildNotification(String message, String channelId) {
      NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
      builder.setContentTitle(this.getResources().getString(R.string.app_name));
      builder.setContentText(message);
      builder.setSmallIcon(2131231126);
      builder.setAutoCancel(true);
      builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
      NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
      style.bigText(message);
      builder.setStyle(style);
      builder.setContentIntent(this.buildPendingIntent(this.createSplashIntent()));
      return builder.build();
   }

   private final PendingIntent buildPendingIntent(Intent intent) {
      // Request code 0 and an identical intent make both notifications share one PendingIntent;
      // FLAG_IMMUTABLE is required when targeting Android 12 or later.
      return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
   }

   private final Intent createSplashIntent() {
      // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TOP together
      // with SINGLE_TOP reuses an existing SplashActivity instead of stacking another one.
      return (new Intent(this, SplashActivity.class)).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
   }

   public NotificationHelper(Context context, RentalUpdateHolder dataManager) {
      // The base context must be attached before NotificationManagerCompat.from(this) and
      // getString can use this wrapper, and createChannels needs both.
      super(context);
      this.updateHolder = dataManager;
      this.notificationManager = NotificationManagerCompat.from(this);
      this.createChannels();
   }
}
