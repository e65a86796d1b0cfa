/*
 * Tracks whether the app is visible: the process lifecycle's ON_START sets a flag, ON_STOP clears
 * it, and isForeground reads it; the flag is false until the first start event arrives.
 */
package com.renrizo.app.app;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class AppLifecycleObserver implements LifecycleObserver {

  private boolean foreground;

  @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP)
  private final void onEnterBackground() {
    foreground = false;
  }

  @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START)
  private final void onEnterForeground() {
    foreground = true;
  }

  public final boolean isForeground() {
    return foreground;
  }
}
