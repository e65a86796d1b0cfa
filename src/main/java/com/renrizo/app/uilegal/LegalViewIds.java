/*
 * Holds the view ids that the binding classes use as keys to find the terms view, the notification
 * and both button menus.
 */
package com.renrizo.app.uilegal;

public final class LegalViewIds {

  public static final int buttonMenuFirstId;

  public static final int buttonMenuSecondId;

  public static final int termsViewId;

  public static final int topNotificationId;

  static {
    buttonMenuFirstId = 2131362529;
    buttonMenuSecondId = 2131362707;
    termsViewId = 2131362709;
    topNotificationId = 2131362747;
  }
}
