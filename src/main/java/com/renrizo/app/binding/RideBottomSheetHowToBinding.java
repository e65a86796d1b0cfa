/*
 * Declares the how-to bottom sheet binding, which holds the instruction text and container views
 * plus a nullable Boolean visibility value that subclasses apply through setVisible. Both inflate
 * overloads go through ViewDataBinding.inflateInternal with the ride_bottom_sheet_how_to layout.
 * The shorter overload uses the default component from DataBindingUtil.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cdphpcycle.R;

public abstract class RideBottomSheetHowToBinding extends ViewDataBinding {
  public final TextView instructionText;

  public final LinearLayout container;

  /**
   * This is a boxed Boolean, so besides true and false it can be null, which is also its starting
   * value.
   */
  protected Boolean mVisible;

  protected RideBottomSheetHowToBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView instructionText, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instructionText = instructionText;
    this.container = container;
  }

  public abstract void setVisible(Boolean visible);

  public static RideBottomSheetHowToBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers do not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RideBottomSheetHowToBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return androidx.databinding.ViewDataBinding.<RideBottomSheetHowToBinding>inflateInternal(inflater, R.layout.ride_bottom_sheet_how_to, root, attachToRoot, component);
  }
}
