/*
 * Abstract data binding for a trip info row holding a label text view and a value text view. Both
 * inflate overloads build it from the trip info item layout. The three-argument overload supplies
 * DataBindingUtil's default component and delegates to the deprecated four-argument one, which
 * calls ViewDataBinding.inflateInternal.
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

public abstract class RideBottomSheetTripInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final TextView valueTextView;

  protected RideBottomSheetTripInfoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView labelTextView,
      TextView valueTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelTextView = labelTextView;
    this.valueTextView = valueTextView;
  }

  @NonNull
  public static RideBottomSheetTripInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RideBottomSheetTripInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns its binding cast to this type; root and
    // attachToRoot keep their usual LayoutInflater meaning.
    return ViewDataBinding.<RideBottomSheetTripInfoItemBinding>inflateInternal(inflater, R.layout.ride_bottom_sheet_trip_info_item, root, attachToRoot, bindingComponent);
  }
}
