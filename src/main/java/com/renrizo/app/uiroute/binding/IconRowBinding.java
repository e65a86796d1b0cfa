/*
 * Abstract holder for a row layout with an icon, a label and a divider, filled in by a data
 * binding subclass. The constructor stores the three views as final fields, and the static inflate
 * methods ask the data binding library to inflate the row's layout and cast the result to this
 * type.
 */
package com.renrizo.app.uiroute.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView iconImage;

  /**
   * The order divider, label, icon must match the slots the subclass passes in.
   */
  protected IconRowBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider,
      TextView labelText, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.labelText = labelText;
    this.iconImage = iconImage;
  }

  @NonNull
  public static IconRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the library's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IconRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast depends on the library resolving this layout id to an IconRowBinding subclass.
    return (IconRowBinding)inflateInternal(inflater, com.renrizo.app.uiroute.LayoutIds.icon_row, root, attachToRoot, bindingComponent);
  }
}
