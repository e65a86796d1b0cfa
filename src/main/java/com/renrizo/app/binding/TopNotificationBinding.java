/*
 * Abstract data-binding base that exposes an included toolbar layout as a nested
 * ToolbarBaseBinding and a TopNotification view.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uicore.binding.ToolbarBaseBinding;
import com.renrizo.app.uitopnotification.TopNotification;

public abstract class TopNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBaseBinding contentHolder;

  @NonNull
  public final TopNotification notification;

  /**
   * Subclasses pass in a ToolbarBaseBinding instance for the included layout, along with the
   * notification view.
   */
  protected TopNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ToolbarBaseBinding contentHolder, TopNotification notification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentHolder = contentHolder;
    this.notification = notification;
  }
}
