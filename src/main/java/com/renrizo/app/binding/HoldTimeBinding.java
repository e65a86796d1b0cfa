/*
 * Binds the hold-extension panel to a RideRental. It shows or hides the whole FrameLayout root,
 * sets the action button label, shows a primary text only when extending is allowed, and puts the
 * hold end time in a secondary text. setExtendHoldState stores the rental and marks bit 0x1, and
 * invalidateAll marks 0x2. executeBindings reads and clears the bits and redraws all four bound
 * views when either bit is set.
 */
package com.renrizo.app.binding;

import android.view.View;

import com.cdphpcycle.R;

public class HoldTimeBinding extends RideExtendHoldBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The header and message views carry IDs but no bound values, so they are mapped into slots 4
     * and 5 of the six-slot bindings array; slot 0 is the root and slots 1 to 3 hold the bound
     * views.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header_text_view, 4);
        sViewsWithIds.put(R.id.message_text_view, 5);
    }
    // views
    private final android.widget.FrameLayout root;
    // values
    private long dirtyFlags = -1;

    public HoldTimeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HoldTimeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (android.widget.Button) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        );
        this.actionButton.setTag(null);
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.primaryTextView.setTag(null);
        this.secondaryTextView.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2 and requests a rebind, so the first pass fills every view even
        // before any rental is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears under the lock, so a setExtendHoldState call arriving mid-update keeps
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String extendHoldStateGetHoldGetEndTime = null;
        com.renrizo.app.ui.ride.model.RideRental extendHoldState = mExtendHoldState;
        com.renrizo.app.ui.ride.model.RideRental.Hold extendHoldStateGetHold = null;
        boolean extendHoldStateNull = false;
        boolean extendHoldStateGetHoldIsExtendAllowed = false;
        java.lang.String extendHoldStateGetHoldIsExtendAllowedExtend1HourOfHoldTimeOkExtend1HourOfHoldTimeOk = null;

        // The reads are null-safe at each step: with no rental, or with a rental that has no hold,
        // extending stays false and the end time stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read extendHoldState != null
                extendHoldStateNull = (extendHoldState) != (null);
                if (extendHoldState != null) {
                    // read extendHoldState.getHold()
                    extendHoldStateGetHold = extendHoldState.getHold();
                }


                if (extendHoldStateGetHold != null) {
                    // read extendHoldState.getHold().isExtendAllowed()
                    extendHoldStateGetHoldIsExtendAllowed = extendHoldStateGetHold.isExtendAllowed();
                    // read extendHoldState.getHold().getEndTime()
                    extendHoldStateGetHoldGetEndTime = extendHoldStateGetHold.getEndTime();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(extendHoldStateGetHoldIsExtendAllowed) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read extendHoldState.getHold().isExtendAllowed() ? @string/add_1_hour_of_hold_time : @string/ok
                extendHoldStateGetHoldIsExtendAllowedExtend1HourOfHoldTimeOkExtend1HourOfHoldTimeOk = ((extendHoldStateGetHoldIsExtendAllowed) ? (actionButton.getResources().getString(R.string.add_1_hour_of_hold_time)) : (actionButton.getResources().getString(R.string.ok)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, extendHoldStateGetHoldIsExtendAllowedExtend1HourOfHoldTimeOkExtend1HourOfHoldTimeOk);
            // The root's visibility depends only on whether a rental is set. So a rental without a
            // hold still shows the panel, with the ok label, a hidden primary text and a null end
            // time.
            com.renrizo.app.uicore.ViewBindingAdapters.setVisible(this.root, extendHoldStateNull);
            com.renrizo.app.uicore.ViewBindingAdapters.setVisible(this.primaryTextView, extendHoldStateGetHoldIsExtendAllowed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryTextView, extendHoldStateGetHoldGetEndTime);
        }
    }

    @Override
    public void setExtendHoldState(com.renrizo.app.ui.ride.model.RideRental ExtendHoldState) {
        this.mExtendHoldState = ExtendHoldState;
        synchronized(this) {
            // ORs in 0x1 so that a pending full rebind (0x2) is kept; both bits fall under the 0x3
            // mask in executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
}
