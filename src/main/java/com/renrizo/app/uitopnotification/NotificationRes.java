/*
 * Holds notification resources by type number. Only type three has a text color of its own here;
 * the other types have only defaultTextColor to fall back on, so a new type needs a background
 * and, if its text differs, a color.
 */
package com.renrizo.app.uitopnotification;

import com.cdphpcycle.R;

/**
 * Backgrounds and text colors of the notification types: 1 error, 2 loading, 3 information.
 */
public final class NotificationRes {
  public static final int typeOneBackground = R.drawable.top_notification_background_error;
  public static final int typeTwoBackground = R.drawable.top_notification_background_loading;
  public static final int typeThreeBackground = R.drawable.top_notification_background_info;
  public static final int defaultTextColor = R.color.top_notification_text;
  public static final int typeThreeTextColor = R.color.top_notification_info_text;
}
