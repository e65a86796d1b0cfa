/*
 * Data-binding base for a text toolbar layout. It forwards component, root and the observed-field
 * count to ViewDataBinding and holds the icon, label and toolbar views in final fields that the
 * subclass supplies.
 */
package com.renrizo.app.uicore.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarTextBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final Toolbar toolbar;

  protected ToolbarTextBaseBinding(Object component, View root, int localFieldCount,
      ImageView icon, TextView label, Toolbar toolbar) {
    super(component, root, localFieldCount);
    this.icon = icon;
    this.label = label;
    this.toolbar = toolbar;
  }
}
