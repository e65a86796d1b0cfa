/*
 * Data-binding base for a toolbar layout with three images. The constructor passes component, root
 * and observed-field count to ViewDataBinding, then keeps the action, end and start icons, the
 * title text and the toolbar in final fields. The subclass decides which resolved view fills each
 * field.
 */
package com.renrizo.app.uicore.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarImagesBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView startIcon;

  protected ToolbarImagesBaseBinding(Object component, View root, int localFieldCount,
      ImageView actionIcon, ImageView endIcon, TextView titleText, Toolbar toolbar,
      ImageView startIcon) {
    super(component, root, localFieldCount);
    this.actionIcon = actionIcon;
    this.endIcon = endIcon;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.startIcon = startIcon;
  }
}
