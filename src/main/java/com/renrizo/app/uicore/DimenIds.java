/*
 * Holds one fixed integer constant named resourceId and nothing else.
 */
package com.renrizo.app.uicore;

public final class DimenIds {
  public static final int resourceId = 2131165323;
}
