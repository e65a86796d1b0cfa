/*
 * Binds a ride's status message to a ConstraintLayout banner holding one text view. setRide stores
 * the ride and sets dirty bit 0x1, invalidateAll sets 0x2, and each then requests a rebind.
 * executeBindings later snapshots and clears the flags under this object's lock, reads
 * ride.message once, and sets the banner background, visibility and text resource from it. A
 * missing ride or message gives zero resource IDs and a false visibility flag.
 */
package com.renrizo.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.ui.ride.model.RideRental;
import com.renrizo.app.uicore.ViewBindingAdapters;

public class RideTripInfoBinding extends RideStateBaseBinding  {

    /**
     * Both static tables are null: the layout has no included layouts and no views that must be
     * located by ID rather than by tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView valueTextView;
    // bit 0x1: ride changed, bit 0x2: everything invalidated
    private long dirtyFlags = -1;

    public RideTripInfoBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings gathers the layout's views into a two-slot array: index 0 is the root
        // ConstraintLayout and index 1 is the text view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }
    private RideTripInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the binding observes nothing itself and rebinds only when setRide or
        // invalidateAll asks.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.valueTextView = (TextView) bindings[1];
        this.valueTextView.setTag(null);
        setRootTag(root);
        // invalidateAll runs last so that the first pass binds every view, even before setRide is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 that is in place before
            // invalidateAll overwrites it.
            if (dirtyFlags != 0) {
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
    public void setRide(@Nullable RideRental ride) {
        this.ride = ride;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of the ride property ID before the rebind is requested.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setRide that arrives during a pass
        // sets fresh bits and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxRideMessageMessageResId = 0;
        RideRental ride = this.ride;
        boolean messageVisible = false;
        RideRental.Message messageValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxRideMessageMessageBackgroundColorResId = 0;

        // Both bits lead to the same work, so a full invalidation and a ride change rebind the
        // same way. Example: for a ride whose message is null, both resource IDs stay 0 and
        // messageVisible stays false, and those values still reach the adapters.
        if ((dirtyFlags & 0x3L) != 0) {



                    if (ride != null) {
                        // read ride.message
                        messageValue = ride.getMessage();
                    }


                    if (messageValue != null) {
                        // read ride.message.messageResId
                        androidxDatabindingViewDataBindingSafeUnboxRideMessageMessageResId = messageValue.getMessageResId();
                    }
                    if (messageValue != null) {
                        // read ride.message.backgroundColorResId
                        androidxDatabindingViewDataBindingSafeUnboxRideMessageMessageBackgroundColorResId = messageValue.getBackgroundColorResId();
                    }


                    // read ride.message != null
                    messageVisible = (messageValue) != (null);
            }
        // Values are applied here only after every read above has finished.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.setBackgroundRes(this.rootLayout, androidxDatabindingViewDataBindingSafeUnboxRideMessageMessageBackgroundColorResId);
            ViewBindingAdapters.setVisible(this.rootLayout, messageVisible);
            ViewBindingAdapters.setTextResource(this.valueTextView, androidxDatabindingViewDataBindingSafeUnboxRideMessageMessageResId);
        }
    }
}
