/*
 * Abstract holder for a row with a label and a value text. The constructor receives both views but
 * keeps only the value as a public field. The static inflate methods ask the data binding library
 * to inflate the row layout and cast the result to this type.
 */
package com.renrizo.app.uiroute.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView valueText;

  /**
   * The label comes first and the value second, matching slots 1 and 2 from the subclass.
   */
  protected TwoTextRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueText = valueText;
  }

  @NonNull
  public static TwoTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwoTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast relies on the library resolving this layout id to a TwoTextRowBinding subclass.
    return (TwoTextRowBinding)inflateInternal(inflater, com.renrizo.app.uiroute.LayoutIds.two_text_row, root, attachToRoot, bindingComponent);
  }
}
