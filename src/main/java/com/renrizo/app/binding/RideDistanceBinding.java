/*
 * Concrete data binding that fills the ride distance views from a RideRental: vehicle name,
 * address, battery icon and battery text. setRideData stores the rental, marks it dirty and
 * requests a rebind. executeBindings later takes and clears the dirty flags under a lock and
 * writes the views. mDirtyFlags is shared state: 0x1 marks the ride data as changed and 0x2 marks
 * everything as changed. Bits 0x4 and 0x8 are only set on a local copy during a bind, to record
 * whether the battery is not low or low.
 */
package com.renrizo.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cdphpcycle.R;
import com.renrizo.app.ui.details.UiBatteryLevel;
import com.renrizo.app.ui.ride.model.RideRental;

public class RideDistanceBinding extends RideInfoBinding  {

    /**
     * There are no included layouts. sViewsWithIds gives the ID-only views slots 5 to 10 of the
     * bindings array, leaving slots 0 to 4 for views found through binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.distance_group, 5);
        sViewsWithIds.put(R.id.battery_level_group, 6);
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.distance_image_view, 8);
        sViewsWithIds.put(R.id.distance_time_text_view, 9);
        sViewsWithIds.put(R.id.distance_value_text_view, 10);
    }
    // variables
    private long mDirtyFlags = -1L;

    public RideDistanceBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 11 entries, matching the highest slot, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RideDistanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no fields, so onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (Barrier) bindings[7]
            , (Group) bindings[6]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (Group) bindings[5]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[1]
            );
        // mapBindings found these views through their binding tags. Clearing each tag frees it,
        // and setRootTag then records this binding on the root.
        this.addressTextView.setTag(null);
        this.batteryLevelImageView.setTag(null);
        this.batteryLevelValueTextView.setTag(null);
        this.containerLayout.setTag(null);
        this.nameTextView.setTag(null);
        setRootTag(root);
        // Invalidating at the end of construction makes the first pass write every view even if
        // setRideData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 rather than OR-ing it replaces any pending bits. The next pass still
            // writes every view, because 0x2 & 0x3 is nonzero.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, since executeBindings resets mDirtyFlags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setRideData(RideRental rideData) {
        this.mRideData = rideData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        // requestRebind schedules executeBindings instead of running it now, so several changes in
        // a row can share one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the same lock setRideData uses. A change made
        // during this pass therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RideRental rideData = mRideData;
        boolean rideDataVehicleBatteryLevelLowLevel = false;
        String batteryLevelText = null;
        // 0x3 covers both a ride data change (0x1) and a full invalidation (0x2).
        long rideDataDirty = dirtyFlags & 0x3L;
        UiBatteryLevel rideDataVehicleBatteryLevel;
        String rideDataVehicleAddress;
        String rideDataVehicleName;
        int rideDataVehicleBatteryLevelIconResId;

        if (rideDataDirty != 0) {
            RideRental.Vehicle rideDataVehicle;
            // A null rental, vehicle or battery level does not throw. Each gives null name and
            // address, an icon of 0 and lowLevel false.
            if (rideData != null) {
                rideDataVehicle = rideData.getVehicle();
            } else {
                rideDataVehicle = null;
            }
            if (rideDataVehicle != null) {
                rideDataVehicleBatteryLevel = rideDataVehicle.getBatteryLevel();
                rideDataVehicleAddress = rideDataVehicle.getAddress();
                rideDataVehicleName = rideDataVehicle.getName();
            } else {
                rideDataVehicleName = null;
                rideDataVehicleBatteryLevel = null;
                rideDataVehicleAddress = null;
            }
            if (rideDataVehicleBatteryLevel != null) {
                rideDataVehicleBatteryLevelLowLevel = rideDataVehicleBatteryLevel.isLowLevel();
                rideDataVehicleBatteryLevelIconResId = rideDataVehicleBatteryLevel.getImageResId();
            } else {
                rideDataVehicleBatteryLevelIconResId = 0;
            }
            // 0x8 marks a low battery and 0x4 a battery that is not low. These bits stay in the
            // local dirtyFlags and are never written back to mDirtyFlags.
            if (rideDataDirty != 0) {
                if (rideDataVehicleBatteryLevelLowLevel) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        } else {
            rideDataVehicleName = null;
            rideDataVehicleBatteryLevel = null;
            rideDataVehicleAddress = null;
            rideDataVehicleBatteryLevelIconResId = 0;
        }
        // the battery value is only read when the level is not low
        String rideDataVehicleBatteryLevelValue = (dirtyFlags & 0x4L) != 0 && rideDataVehicleBatteryLevel != null
                ? rideDataVehicleBatteryLevel.getValue() : null;
        // Worked cases: a low level shows R.string.low and never reads the value. A level that is
        // not low shows getValue(). With no battery level, lowLevel stays false and 0x4 is set,
        // but the level is null, so the text is null.
        long textDirty = dirtyFlags & 0x3L;
        if (textDirty != 0) {
            batteryLevelText = rideDataVehicleBatteryLevelLowLevel
                    ? batteryLevelValueTextView.getResources().getString(R.string.low)
                    : rideDataVehicleBatteryLevelValue;
        }
        if (textDirty != 0) {
            TextViewBindingAdapter.setText(addressTextView, rideDataVehicleAddress);
            // An icon id of 0, used when there is no battery level, leaves the ImageView with no
            // drawable.
            this.batteryLevelImageView.setImageResource(rideDataVehicleBatteryLevelIconResId);
            TextViewBindingAdapter.setText(batteryLevelValueTextView, batteryLevelText);
            TextViewBindingAdapter.setText(nameTextView, rideDataVehicleName);
        }
    }
}
