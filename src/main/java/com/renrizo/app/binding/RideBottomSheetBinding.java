/*
 * Binds the ride bottom sheet pager item by pushing a ride rental, a click listener and a
 * buttons-enabled flag into three custom views and three included bindings. Each setter stores its
 * value, sets one dirty bit and requests a rebind. executeBindings later takes and clears the bits
 * under the lock and updates only the views that match those bits, then runs the included
 * bindings. A change reported by an included binding sets only that binding's bit. invalidateAll
 * sets the all-views bit and invalidates the three included bindings as well.
 */
package com.renrizo.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cdphpcycle.R;
import com.renrizo.app.ui.ride.model.RideRental;
import com.renrizo.app.ui.ride.view.bottomsheet.RideBottomSheetEndRideView;
import com.renrizo.app.ui.ride.view.bottomsheet.RideBottomSheetHowToView;
import com.renrizo.app.ui.ride.view.bottomsheet.RideBottomSheetOnHoldView;
import com.renrizo.app.uicore.view.OnViewClickListener;
import com.renrizo.app.uicore.view.bottomsheet.BottomSheetButtonsView;

public class RideBottomSheetBinding extends RideBottomSheetViewPagerItemBinding {
  /**
   * Nine binding slots: slot 0 holds one included layout at slot 6, and slot 1 holds two included
   * layouts at slots 7 and 8.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
  private static final SparseIntArray sViewsWithIds = null;
  static {
    sIncludes.setIncludes(0, new String[] {"ride_bottom_sheet_rental_info"}, new int[] {6}, new int[] {R.layout.ride_bottom_sheet_rental_info});
    sIncludes.setIncludes(1, new String[] {"ride_bottom_sheet_vehicle_info","ride_bottom_sheet_route_info"}, new int[] {7,8}, new int[] {R.layout.ride_bottom_sheet_vehicle_info,R.layout.ride_bottom_sheet_route_info});
  }
  private final LinearLayout rentalInfoLayout;
  private final LinearLayout vehicleLayout;

  // Dirty bits: 0x1-0x4 included bindings, 0x8 click listener, 0x10 ride rental,
  // 0x20 buttons enabled, 0x40 everything.
  private long mDirtyFlags = -1L;
  public RideBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private RideBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The three local fields are the three included bindings, which matches ids 0 to 2 in
    // onFieldChange.
    super(bindingComponent, root, 3
        , (RideInfoBinding) bindings[7]
        , (RideBottomSheetEndRideView) bindings[3]
        , (RideBottomSheetHowToView) bindings[4]
        , (RideBottomSheetOnHoldView) bindings[2]
        , (RideStateBaseBinding) bindings[6]
        , (BottomSheetButtonsView) bindings[5]
        , (RideBottomSheetRouteInfoBinding) bindings[8]
        );
    // Marks each included binding as contained by this one, so its rebind requests go through this
    // binding.
    setContainedBinding(this.rentalInfo);
    this.endRideView.setTag(null);
    this.howToView.setTag(null);
    this.rentalInfoLayout = (LinearLayout) bindings[0];
    this.rentalInfoLayout.setTag(null);
    this.vehicleLayout = (LinearLayout) bindings[1];
    this.vehicleLayout.setTag(null);
    this.onHoldView.setTag(null);
    setContainedBinding(this.vehicleInfo);
    this.buttonsView.setTag(null);
    setContainedBinding(this.routeInfo);
    setRootTag(root);
    // Replaces the initial -1 with 0x40, which every mask in executeBindings includes, and
    // schedules the first pass.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, so a setter that runs during the pass sets bits
    // for the next pass and is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OnViewClickListener clickListener = this.clickListener;
    Boolean buttonsEnabled = this.buttonsEnabled;
    RideRental rideRental = this.rideRental;
    boolean buttonsEnabled_1 = false;

    // Example: after setButtonsEnabled(null) the flags are 0x20, and 0x20 & 0x60 is nonzero, so
    // safeUnbox turns the null into false for all three button owners.
    if (((dirtyFlags & 0x60L) != 0)) {
      buttonsEnabled_1 = ViewDataBinding.safeUnbox(buttonsEnabled);
    }
    // Mask 0x50 means the ride rental bit or the all bit; after only setClickListener (0x08) this
    // block is skipped.
    if ((dirtyFlags & 0x50L) != 0) {
      this.rentalInfo.setRideData(rideRental);
      this.endRideView.setRideRental(rideRental);
      this.howToView.setRideRental(rideRental);
      this.onHoldView.setRideRental(rideRental);
      this.vehicleInfo.setRide(rideRental);
      this.routeInfo.setTripInfo(rideRental);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      this.endRideView.setButtonsEnabled(buttonsEnabled_1);
      this.onHoldView.setButtonsEnabled(buttonsEnabled_1);
      this.buttonsView.setButtonsEnabled(buttonsEnabled_1);
    }
    // Mask 0x48 means the click listener bit or the all bit.
    if ((dirtyFlags & 0x48L) != 0) {
      this.endRideView.setViewOnClickListener(clickListener);
      this.onHoldView.setViewOnClickListener(clickListener);
      this.buttonsView.setViewOnClickListener(clickListener);
    }
    // Included bindings are executed on every pass, after this binding's own views, whatever bits
    // were set.
    ViewDataBinding.executeBindingsOn(vehicleInfo);
    ViewDataBinding.executeBindingsOn(rentalInfo);
    ViewDataBinding.executeBindingsOn(routeInfo);
  }
  @Override
  public boolean hasPendingBindings() {
    // Pending work is either bits of this binding or pending bindings in any of the three included
    // ones.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (vehicleInfo.hasPendingBindings()) {
        return true;
    }
    if (rentalInfo.hasPendingBindings()) {
        return true;
    }
    if (routeInfo.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x40L;
    }
    vehicleInfo.invalidateAll();
    rentalInfo.invalidateAll();
    routeInfo.invalidateAll();
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(
      int localFieldId,
      Object object,
      int fieldId
  ) {
    switch (localFieldId) {
        case 0 :
            return onChangeRentalInfo((RideInfoBinding) object, fieldId);
        case 1 :
            return onChangeVehicleInfo((RideStateBaseBinding) object, fieldId);
        case 2 :
            return onChangeRouteInfo((RideBottomSheetRouteInfoBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRentalInfo(RideInfoBinding RentalInfo, int fieldId) {
    // Only fieldId 0 sets a bit. Bits 0x1 to 0x4 match no mask in executeBindings, so such a
    // change causes a pass that updates only the included bindings.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeVehicleInfo(RideStateBaseBinding VehicleInfo, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeRouteInfo(RideBottomSheetRouteInfoBinding RouteInfo, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setClickListener(OnViewClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    // Observers are notified of the property, and then a pass is scheduled in which bit 0x8
    // updates the listener on the three views.
    notifyPropertyChanged(31);
    super.requestRebind();
  }
  @Override
  public void setRideRental(RideRental RideRental) {
    this.rideRental = RideRental;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }
  @Override
  public void setButtonsEnabled(Boolean ButtonsEnabled) {
    this.buttonsEnabled = ButtonsEnabled;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
}
