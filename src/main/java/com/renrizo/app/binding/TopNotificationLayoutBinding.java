/*
 * Abstract data binding base holding a content frame, the binding of an included toolbar and a top
 * notification view. All three are passed in by a subclass and set once in the constructor, which
 * forwards the component, root and local field count to ViewDataBinding.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uicore.binding.ToolbarBaseBinding;
import com.renrizo.app.uitopnotification.TopNotification;

public abstract class TopNotificationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ToolbarBaseBinding toolbarBack;

  @NonNull
  public final TopNotification topNotification;

  protected TopNotificationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout contentLayout, ToolbarBaseBinding toolbarBack,
      TopNotification topNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.toolbarBack = toolbarBack;
    this.topNotification = topNotification;
  }
}
