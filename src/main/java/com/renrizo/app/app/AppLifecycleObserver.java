package com.renrizo.app.app;

import androidx.lifecycle.l_2;
import androidx.lifecycle.u;

/**
 * foreground is false from construction until the first ON_START, and turns false again on each
 * ON_STOP.
 */
public final class AppLifecycleObserver implements l_2 {

  private boolean foreground;

  @u(androidx.lifecycle.f_2.b.ON_STOP)
  private final void onEnterBackground() {
    foreground = false;
  }

  @u(androidx.lifecycle.f_2.b.ON_START)
  private final void onEnterForeground() {
    foreground = true;
  }

  public final boolean isForeground() {
    return foreground;
  }
}
