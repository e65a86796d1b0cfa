/*
 * String resources that the Builder.setType presets assign as messageResId;
 * TopNotification.updateMessage resolves them to text.
 */
package com.renrizo.app.uitopnotification;

public final class MessageIds {
  public static final int messageDefault = 2131820751;
  public static final int messageLoading = 2131820842;
  public static final int messageNetworkError = 2131820968;
  public static final int messageRetry = 2131820682;
}
