/*
 * Base data-binding class for the ride_bottom_sheet_how_to_item layout, holding its title, icon
 * and description views plus the HowToItemData they display. setItem is abstract and is
 * implemented by RideBottomSheetHowToItemBindingImpl. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, which builds the concrete binding for this layout.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cdphpcycle.R;
import com.renrizo.app.ui.ride.view.bottomsheet.HowToItemView;

public abstract class RideBottomSheetHowToItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  /**
   * Last item passed to setItem; the subclass reads it when it rebinds.
   */
  protected HowToItemView.HowToItemData mItem;

  protected RideBottomSheetHowToItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionView, ImageView iconView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionView = descriptionView;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  public abstract void setItem(@Nullable HowToItemView.HowToItemData item);

  @NonNull
  public static RideBottomSheetHowToItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RideBottomSheetHowToItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ride_bottom_sheet_how_to_item, root, attachToRoot, component);
  }
}
