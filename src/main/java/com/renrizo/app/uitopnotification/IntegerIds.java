/*
 * Integer resource read as the duration of TopNotification's show and hide animations.
 */
package com.renrizo.app.uitopnotification;

public final class IntegerIds {
  public static final int animationDuration = 2131427366;
}
