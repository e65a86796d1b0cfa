/*
 * Declares the fields and setters shared by bindings of the ride bottom sheet pager item layout:
 * the included bindings, the custom views, the three bound values and abstract setters. A subclass
 * implements each setter by storing the value and scheduling a rebind. The inflate methods hand
 * the layout id to the data binding library, which creates the concrete binding for that layout.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cdphpcycle.R;
import com.renrizo.app.ui.ride.model.RideRental;
import com.renrizo.app.ui.ride.view.bottomsheet.RideBottomSheetEndRideView;
import com.renrizo.app.ui.ride.view.bottomsheet.RideBottomSheetHowToView;
import com.renrizo.app.ui.ride.view.bottomsheet.RideBottomSheetOnHoldView;
import com.renrizo.app.uicore.view.OnViewClickListener;
import com.renrizo.app.uicore.view.bottomsheet.BottomSheetButtonsView;

public abstract class RideBottomSheetViewPagerItemBinding extends ViewDataBinding {
  public final RideInfoBinding rentalInfo;

  public final RideBottomSheetEndRideView endRideView;

  public final RideBottomSheetHowToView howToView;

  public final RideBottomSheetOnHoldView onHoldView;

  public final RideStateBaseBinding vehicleInfo;

  public final BottomSheetButtonsView buttonsView;

  public final RideBottomSheetRouteInfoBinding routeInfo;

  /**
   * Read by a subclass while it rebinds; set them through the setters so that dirty bits and a
   * rebind follow.
   */
  protected OnViewClickListener clickListener;

  protected RideRental rideRental;

  protected Boolean buttonsEnabled;

  protected RideBottomSheetViewPagerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RideInfoBinding rentalInfo, RideBottomSheetEndRideView endRideView,
      RideBottomSheetHowToView howToView, RideBottomSheetOnHoldView onHoldView,
      RideStateBaseBinding vehicleInfo, BottomSheetButtonsView buttonsView,
      RideBottomSheetRouteInfoBinding routeInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rentalInfo = rentalInfo;
    this.endRideView = endRideView;
    this.howToView = howToView;
    this.onHoldView = onHoldView;
    this.vehicleInfo = vehicleInfo;
    this.buttonsView = buttonsView;
    this.routeInfo = routeInfo;
  }

  public static RideBottomSheetViewPagerItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component set on DataBindingUtil, which is null when none was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RideBottomSheetViewPagerItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // inflateInternal inflates the layout and binds it in one step, and its result is returned as
    // this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ride_bottom_sheet_view_pager_item, parent, attachToParent, bindingComponent);
  }

  public abstract void setClickListener(OnViewClickListener clickListener);

  public abstract void setRideRental(RideRental rideRental);

  public abstract void setButtonsEnabled(Boolean buttonsEnabled);
}
