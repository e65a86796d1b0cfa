/*
 * Layout resource that TopNotification inflates and DataBinderMapperImpl matches.
 */
package com.renrizo.app.uitopnotification;

public final class LayoutIds {
  public static final int topNotificationLayout = 2131558730;
}
