/*
 * Resolves the ids of TopNotification's child views from the app's generated R class, for the
 * findViewById calls in init.
 */
package com.renrizo.app.uitopnotification;

import com.cdphpcycle.R;

public final class ViewIds {
  public static final int backgroundView = R.id.topNotificationBg;
  public static final int closeButton = R.id.btn_close_top_notification;
  public static final int loadingIcon = R.id.loading_icon;
  public static final int messageView = R.id.tv_message;
}
