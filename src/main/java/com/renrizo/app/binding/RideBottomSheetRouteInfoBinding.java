/*
 * Declares a binding that exposes three trip info item views as fixed public fields, and leaves
 * how a RideRental reaches them to a concrete subclass through setTripInfo and the protected
 * tripInfo field.
 */
package com.renrizo.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.ui.ride.model.RideRental;
import com.renrizo.app.ui.ride.view.bottomsheet.RideBottomSheetTripInfoItemView;

/**
 * Abstract data binding over three trip info item views, all fed from one RideRental.
 */
public abstract class RideBottomSheetRouteInfoBinding extends ViewDataBinding {
  /**
   * Each view is final and set once in the constructor, so it never changes for the life of the
   * binding, and callers must pass a non-null view.
   */
  @NonNull
  public final RideBottomSheetTripInfoItemView firstItemView;

  @NonNull
  public final RideBottomSheetTripInfoItemView secondItemView;

  @NonNull
  public final RideBottomSheetTripInfoItemView thirdItemView;

  /**
   * Has no initial value, so it stays null until a subclass assigns it.
   */
  protected RideRental tripInfo;

  protected RideBottomSheetRouteInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RideBottomSheetTripInfoItemView firstItemView,
      RideBottomSheetTripInfoItemView secondItemView,
      RideBottomSheetTripInfoItemView thirdItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstItemView = firstItemView;
    this.secondItemView = secondItemView;
    this.thirdItemView = thirdItemView;
  }

  /**
   * Null is accepted by the signature.
   */
  public abstract void setTripInfo(@Nullable RideRental tripInfo);
}
