/*
 * Abstract holder for a row with a label and a SwitchCompat toggle. The constructor stores both
 * views, and the static inflate methods ask the data binding library to inflate the row layout and
 * cast the result to this type.
 */
package com.renrizo.app.uiroute.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final SwitchCompat toggleSwitch;

  /**
   * The label comes before the switch; the subclass passes slots 1 and 2 in that order.
   */
  protected SwitchRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, SwitchCompat toggleSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.toggleSwitch = toggleSwitch;
  }

  @NonNull
  public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component, null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast relies on the library mapping this layout id to a SwitchRowBinding subclass.
    return (SwitchRowBinding)inflateInternal(inflater, com.renrizo.app.uiroute.LayoutIds.switch_row, root, attachToRoot, bindingComponent);
  }
}
