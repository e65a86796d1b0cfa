/*
 * Declares the data-binding base for the end-ride bottom sheet. It keeps the buttons view and the
 * title and subtitle texts, and declares setters for the buttons listener and the end-ride header
 * that a subclass implements. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.ride_bottom_sheet_end_ride; the shorter overload supplies DataBindingUtil's default
 * component.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cdphpcycle.R;
import com.renrizo.app.ui.ride.view.bottomsheet.RideBottomSheetEndRideView;
import com.renrizo.app.uicore.view.bottomsheet.BottomSheetButtonsView;

public abstract class RideBottomSheetEndRideBinding extends ViewDataBinding {
  @NonNull
  public final BottomSheetButtonsView buttonsView;

  /**
   * Protected so a subclass setter can store the pair; it may be null, since the setter accepts
   * null.
   */
  protected BottomSheetButtonsView.ButtonPair buttonsListener;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  protected RideBottomSheetEndRideView.EndRideHeader endRideListener;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observable-registration slots from
   * it.
   */
  protected RideBottomSheetEndRideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomSheetButtonsView buttonsView, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsView = buttonsView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setButtonsListener(@Nullable BottomSheetButtonsView.ButtonPair buttonsListener);

  public abstract void setEndRideListener(@Nullable RideBottomSheetEndRideView.EndRideHeader endRideListener);

  @NonNull
  public static RideBottomSheetEndRideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes the globally set default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RideBottomSheetEndRideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through data binding and returns the binding created for
    // it, typed by this method's return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ride_bottom_sheet_end_ride, root, attachToRoot, component);
  }
}
