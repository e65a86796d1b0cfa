/*
 * Declares the shared fields of a data-binding layout that has a content frame, an included back
 * toolbar and a top notification view; subclasses fill them through this constructor after mapping
 * the layout's views. The base ViewDataBinding receives the binding component, root and count of
 * observed local fields unchanged.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uicore.binding.ToolbarBaseBinding;
import com.renrizo.app.uitopnotification.TopNotification;

public abstract class ContentBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrameLayout;

  @NonNull
  public final ToolbarBaseBinding toolbarBack;

  @NonNull
  public final TopNotification topNotification;

  protected ContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrameLayout, ToolbarBaseBinding toolbarBack,
      TopNotification topNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrameLayout = contentFrameLayout;
    this.toolbarBack = toolbarBack;
    this.topNotification = topNotification;
  }
}
