/*
 * Drawable ids for the info and warning icons shown on TopNotification's close button.
 */
package com.renrizo.app.uitopnotification;

public final class IconRes {
  public static final int iconInfo = 2131231221;
  public static final int iconWarning = 2131231218;
}
