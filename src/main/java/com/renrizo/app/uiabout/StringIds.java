/*
 * Holds the string resource id used as the app version format.
 */
package com.renrizo.app.uiabout;

public final class StringIds {

  public static final int appVersionFormat = 2131820576;
}
