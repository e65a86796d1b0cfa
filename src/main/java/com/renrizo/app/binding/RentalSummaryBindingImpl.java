/*
 * Drives a rental status card from two LiveData sources: a BookingRental supplies fare, time left,
 * vehicle name and battery level, and a RouteDetails supplies walking time and distance. Each
 * setter registers its LiveData under a local field slot and marks a dirty bit, and LiveData
 * changes come back through onFieldChange to mark the same bits. executeBindings then recomputes
 * and sets only the view group whose source bits are set. The constructor ends with invalidateAll,
 * so the first pass fills every view.
 */
package com.renrizo.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cdphpcycle.R;

public class RentalSummaryBindingImpl extends RentalStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no expressions get slots 9 to 14 of the fifteen-slot bindings
        // array; slots 0 to 8 hold the root and the views whose tags are cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.booking_time_label_text_view, 9);
        sViewsWithIds.put(R.id.guideline_50, 10);
        sViewsWithIds.put(R.id.fare_label_text_view, 11);
        sViewsWithIds.put(R.id.divider_horizontal, 12);
        sViewsWithIds.put(R.id.bike_name_battery_level_barrier, 13);
        sViewsWithIds.put(R.id.walking_distance_image_view, 14);
    }
    // 0x1: ride data, 0x2: user data, 0x4: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RentalSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RentalSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 2 reserves one observer slot per LiveData: slot 0 for the ride
        // data and slot 1 for the user data, matching the ids used in the setters and in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // mapBindings located these views by their tags; the tags are reset to null once the views
        // are held in fields.
        this.batteryImageView.setTag(null);
        this.bikeNameTextView.setTag(null);
        this.bookingTimeValueTextView.setTag(null);
        this.detailsGroup.setTag(null);
        this.fareValueTextView.setTag(null);
        this.vehicleNameTextView.setTag(null);
        this.rootLayout.setTag(null);
        this.walkingDistanceTextView.setTag(null);
        this.walkingTimeTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 is enough for a full pass because executeBindings tests the
                // masks 0x5 and 0x6, and both include this bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setRideLiveData(@Nullable androidx.lifecycle.LiveData<com.renrizo.app.ui.rental.booking.BookingRental> RideLiveData) {
        // Registering under slot 0 replaces any earlier ride LiveData observer, so only the latest
        // source triggers rebinds; passing null leaves slot 0 with nothing to observe.
        updateLiveDataRegistration(0, RideLiveData);
        this.mRideLiveData = RideLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setStatusLiveData(@Nullable androidx.lifecycle.LiveData<com.renrizo.app.ui.details.RouteDetails> UserLiveData) {
        // Same pattern with slot 1 and bit 0x2 for the RouteDetails LiveData held in
        // mUserLiveData.
        updateLiveDataRegistration(1, UserLiveData);
        this.mUserLiveData = UserLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so 0 means the ride
        // LiveData emitted and 1 the user LiveData; any other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRentalStatus((androidx.lifecycle.LiveData<com.renrizo.app.ui.rental.booking.BookingRental>) object, fieldId);
            case 1 :
                return onChangeBatteryStatus((androidx.lifecycle.LiveData<com.renrizo.app.ui.details.RouteDetails>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRentalStatus(androidx.lifecycle.LiveData<com.renrizo.app.ui.rental.booking.BookingRental> RideLiveData, int fieldId) {
        // Only fieldId 0 marks the ride bit and returns true so a rebind follows; other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBatteryStatus(androidx.lifecycle.LiveData<com.renrizo.app.ui.details.RouteDetails> UserLiveData, int fieldId) {
        // Same check for the user data slot, setting bit 0x2 instead.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock lets a change that arrives during binding
            // set new bits and request another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.renrizo.app.ui.rental.booking.BookingRental> rideLiveData = mRideLiveData;
        androidx.lifecycle.LiveData<com.renrizo.app.ui.details.RouteDetails> userLiveData = mUserLiveData;
        // Every derived value starts at null, 0 or false, and each getter is called only after its
        // owner is checked, so an absent LiveData, value, trip, vehicle or battery level passes
        // null or 0 to the matching views instead of throwing.
        java.lang.String bookedBikeFare = null;
        com.renrizo.app.ui.details.UiBatteryLevel bookedBikeBatteryLevel = null;
        int userDurationMinutes = 0;
        java.lang.String bookedBikeTimeLeft = null;
        java.lang.String userDistance = null;
        int bookedBikeBatteryLevelImageResId = 0;
        java.lang.String bookedBikeName = null;
        boolean bookedBikeBatteryLevelLowLevel = false;
        java.lang.String userDurationMinutesCompanion = null;
        java.lang.String userDistanceCompanion = null;
        int userVisibility = 0;
        boolean userNotNull = false;
        java.lang.String bookedBikeBatteryLevelValue = null;
        java.lang.String walkingTimeText = null;
        java.lang.String bookedBikeBatteryLevelText = null;
        java.lang.String walkingDistanceText = null;
        com.renrizo.app.ui.details.RouteDetails user = null;
        com.renrizo.app.ui.rental.booking.BookingRental.Trip rideRentalTrip1 = null;
        com.renrizo.app.ui.rental.booking.BookingRental rideRental1 = null;
        com.renrizo.app.ui.rental.booking.BookingRental.Vehicle rideRentalVehicle = null;

        // Runs when the ride bit 0x1 or the full-invalidate bit 0x4 is set; the chain walks
        // LiveData, BookingRental, Trip and Vehicle, then the vehicle's battery level.
        if ((dirtyFlags & 0x5L) != 0) {

                if (rideLiveData != null) {
                    // read rideLiveData.getValue()
                    rideRental1 = rideLiveData.getValue();
                }

                if (rideRental1 != null) {
                    // read rideRental.getTrip()
                    rideRentalTrip1 = rideRental1.getTrip();
                    // read rideRental.getVehicle()
                    rideRentalVehicle = rideRental1.getVehicle();
                }

                if (rideRentalTrip1 != null) {
                    // read rideRentalTrip.getFare()
                    bookedBikeFare = rideRentalTrip1.getFare();
                    // read rideRentalTrip.getTimeLeft()
                    bookedBikeTimeLeft = rideRentalTrip1.getTimeLeft();
                }
                if (rideRentalVehicle != null) {
                    // read rideRentalVehicle.getBatteryLevel()
                    bookedBikeBatteryLevel = rideRentalVehicle.getBatteryLevel();
                    // read rideRentalVehicle.getName()
                    bookedBikeName = rideRentalVehicle.getName();
                }

                if (bookedBikeBatteryLevel != null) {
                    // read bookedBikeBatteryLevel.getImageResId()
                    bookedBikeBatteryLevelImageResId = bookedBikeBatteryLevel.getImageResId();
                    // read bookedBikeBatteryLevel.isLowLevel()
                    bookedBikeBatteryLevelLowLevel = bookedBikeBatteryLevel.isLowLevel();
                }
            // Records which battery branch applies: 0x10 when the level is low, 0x8 otherwise;
            // with no battery level the low flag stays false, so 0x8 is chosen.
            if((dirtyFlags & 0x5L) != 0) {
                if(bookedBikeBatteryLevelLowLevel) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Runs for the user bit 0x2 or the full-invalidate bit 0x4. Example: 12 minutes and
        // distance "0.8 km" give "12 " followed by the R.string.min text, and "(0.8 km)"; with no
        // RouteDetails the texts become "0 " plus that string and "(null)", while detailsGroup is
        // set to INVISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

                if (userLiveData != null) {
                    // read userLiveData.getValue()
                    user = userLiveData.getValue();
                }

                if (user != null) {
                    // read user.getDurationMinutes()
                    userDurationMinutes = user.getDurationMinutes();
                    // read user.getDistance()
                    userDistance = user.getDistance();
                }

                // read (user) != null
                userNotNull = (user) != (null);
            // 0x40 records that RouteDetails is present and 0x20 that it is absent.
            if((dirtyFlags & 0x6L) != 0) {
                if(userNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // read userDurationMinutes + " "
            userDurationMinutesCompanion = userDurationMinutes + " ";
            // read "(" + userDistance
            userDistanceCompanion = "(" + userDistance;

            // read ((user) != null) ? (View.VISIBLE) : (View.INVISIBLE)
            userVisibility = (userNotNull) ? (View.VISIBLE) : (View.INVISIBLE);

            // read userDurationMinutesCompanion + @string/min
            walkingTimeText = userDurationMinutesCompanion + walkingTimeTextView.getResources().getString(R.string.min);
            // read userDistanceCompanion + ")"
            walkingDistanceText = userDistanceCompanion + ")";
        }

        // The battery value is read only on the not-low branch, since a low level shows
        // R.string.low instead.
        if ((dirtyFlags & 0x8L) != 0) {

                if (bookedBikeBatteryLevel != null) {
                    // read bookedBikeBatteryLevel.getValue()
                    bookedBikeBatteryLevelValue = bookedBikeBatteryLevel.getValue();
                }
        }

        // Example: a low level yields the R.string.low text; otherwise the text is getValue(), or
        // null when there is no battery level.
        if ((dirtyFlags & 0x5L) != 0) {
            // read (bookedBikeBatteryLevelLowLevel) ? (@string/low) : (bookedBikeBatteryLevel.getValue())
            bookedBikeBatteryLevelText = (bookedBikeBatteryLevelLowLevel) ? (bikeNameTextView.getResources().getString(R.string.low)) : (bookedBikeBatteryLevelValue);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // With no battery level the image resource id passed here stays 0.
            this.batteryImageView.setImageResource(bookedBikeBatteryLevelImageResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bikeNameTextView, bookedBikeBatteryLevelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookingTimeValueTextView, bookedBikeTimeLeft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fareValueTextView, bookedBikeFare);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleNameTextView, bookedBikeName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // INVISIBLE hides the group's views while they still take up layout space.
            this.detailsGroup.setVisibility(userVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.walkingDistanceTextView, walkingDistanceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.walkingTimeTextView, walkingTimeText);
        }
    }
}
