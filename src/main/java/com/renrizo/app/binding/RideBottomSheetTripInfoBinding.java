/*
 * Turns a RideRental's trip into label/value pairs for three item views. setTripInfo stores the
 * object and marks it dirty. executeBindings reads and clears the flags, derives the strings, and
 * writes all six label/value pairs whenever the trip bit or the full-rebind bit is set. Nothing is
 * observed through onFieldChange, so new values arrive only through the setter or invalidateAll.
 */
package com.renrizo.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cdphpcycle.R;
import com.renrizo.app.model.Units;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ui.ride.model.RideRental;
import com.renrizo.app.ui.ride.view.bottomsheet.RideBottomSheetTripInfoItemView;

/**
 * Binds a RideRental to three items: distance, fare and duration. 0x1 means trip info changed and
 * 0x2 means a full rebind. 0x4 to 0x80 only record which branch executeBindings() took.
 */
public class RideBottomSheetTripInfoBinding extends RideBottomSheetRouteInfoBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

static {
      sIncludes = null;
    sViewsWithIds = null;
}
  private final LinearLayout rootLayout;

    // Bit 0x2 means everything has to be rebound
    private long mDirtyFlags = -1;
    /**
     * Four view slots: 0 is the root layout and 1 to 3 are the item views. The super call passes 0
     * as the number of observed fields.
     */
    public RideBottomSheetTripInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RideBottomSheetTripInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RideBottomSheetTripInfoItemView) bindings[2]
            , (RideBottomSheetTripInfoItemView) bindings[3]
            , (RideBottomSheetTripInfoItemView) bindings[1]
            );
        this.firstItemView.setTag(null);
        this.secondItemView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thirdItemView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass writes all three items even before any trip
        // info is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setTripInfo(RideRental TripInfo) {
        // Stored as a plain object, so changes inside the same RideRental instance are not seen
        // until the setter or invalidateAll is called again.
        this.tripInfo = TripInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear together under the lock, so a setTripInfo during binding leaves its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        RideRental tripInfo = this.tripInfo;
        boolean hasTripInfo;
        RideRental.Trip trip;
        String currency;
        String fare;
        String distance;
        String duration;
        String durationLabel;

        // Every derived value is recomputed together when 0x1 or 0x2 is set. Otherwise all values
        // stay null and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            hasTripInfo = tripInfo != null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasTripInfo) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // A RideRental with no trip gives null strings and a duration of 0, yet hasTripInfo
            // stays true, so the distance unit label is still resolved below.
            trip = tripInfo != null ? tripInfo.getTrip() : null;
            int tripDuration;
            if (trip != null) {
                currency = trip.getCurrency();
                fare = trip.getFare();
                distance = trip.getDistance();
                tripDuration = trip.getDuration();
            } else {
                currency = null;
                fare = null;
                distance = null;
                tripDuration = 0;
            }
            duration = AppUtils.formatDuration(tripDuration);
            // Example: a duration of 3600 picks the hours label and 3599 the minutes label. The
            // value string itself comes from AppUtils.formatDuration.
            boolean overAnHour = tripDuration >= 3600;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= overAnHour ? 0x8L : 0x4L;
            }
            durationLabel = thirdItemView.getResources().getString(overAnHour ? R.string.hours : R.string.minutes);
        } else {
            trip = null;
            hasTripInfo = false;
            currency = null;
            durationLabel = null;
            distance = null;
            duration = null;
            fare = null;
        }

        String distanceLabel;
        // Bit 0x20 is set above only when tripInfo is non-null. A null trip or any unit other than
        // METRIC gives the miles label.
        if ((dirtyFlags & 0x20L) != 0) {
            boolean metric = (trip != null ? trip.getMeasurementUnit() : null) == Units.METRIC;
            if ((dirtyFlags & 0x20L) != 0) {
                dirtyFlags |= metric ? 0x80L : 0x40L;
            }
            distanceLabel = firstItemView.getResources().getString(metric ? R.string.kilometers : R.string.miles);
        } else {
            distanceLabel = null;
        }
        // Without trip info the distance label becomes an empty string rather than null. For
        // example, setTripInfo(null) sends an empty label and a null value to the first item.
        if ((dirtyFlags & 0x3L) != 0) {
            if (!hasTripInfo) {
                distanceLabel = "";
            }
        } else {
            distanceLabel = null;
        }

        // All six setters run together, nulls included, so clearing trip info passes null values
        // to every item.
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstItemView.setLabel(distanceLabel);
            this.firstItemView.setValue(distance);
            this.secondItemView.setLabel(currency);
            this.secondItemView.setValue(fare);
            this.thirdItemView.setLabel(durationLabel);
            this.thirdItemView.setValue(duration);
        }
    }
}
