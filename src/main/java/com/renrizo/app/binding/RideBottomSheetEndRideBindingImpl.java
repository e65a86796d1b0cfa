/*
 * Drives the end-ride bottom sheet through data binding. Two setters store a button pair and an
 * end-ride header, record which one changed as bits in dirtyFlags, and request a rebind.
 * executeBindings then copies and clears those bits under the lock and pushes only the affected
 * values into the buttons view, the title, the subtitle and the root's visibility. Bit 0x4 is the
 * full-refresh bit set by invalidateAll, so both groups run on the first pass.
 */
package com.renrizo.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class RideBottomSheetEndRideBindingImpl extends RideBottomSheetEndRideBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout rootLayout;

    public RideBottomSheetEndRideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects four views into an array. The constructor takes index 0 as the root
        // layout and index 3 as the buttons view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RideBottomSheetEndRideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.renrizo.app.uicore.view.bottomsheet.BottomSheetButtonsView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.buttonsView.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        // setRootTag ties this binding to root, and invalidateAll then schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so only the refresh bit remains.
                // Because both the 0x5 and 0x6 masks contain 0x4, every view is rewritten on the
                // next pass.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the refresh bit, counts as a pending binding.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void setButtonsListener(com.renrizo.app.uicore.view.bottomsheet.BottomSheetButtonsView.ButtonPair ButtonsListener) {
        this.buttonsListener = ButtonsListener;
        synchronized(this) {
            // Bit 0x1 marks only the buttons group as stale, and the OR keeps any bits that are
            // already pending.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setEndRideListener(com.renrizo.app.ui.ride.view.bottomsheet.RideBottomSheetEndRideView.EndRideHeader EndRideListener) {
        this.endRideListener = EndRideListener;
        synchronized(this) {
            // Bit 0x2 marks the header group, which covers the title, the subtitle and the root's
            // visibility.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit, which a later rebind handles instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.renrizo.app.uicore.view.bottomsheet.BottomSheetButtonsView.ButtonPair buttonsListener = this.buttonsListener;
        com.renrizo.app.ui.ride.view.bottomsheet.RideBottomSheetEndRideView.EndRideHeader endRideListener = this.endRideListener;
        java.lang.String endRideListenerMessage = null;
        int endRideListenerHeaderResId = 0;
        boolean endRideListenerVisibleBoolean = false;

        // Mask 0x6 is the header bit or the refresh bit. For example, after only
        // setButtonsListener the flags are 0x1, so this block and the matching one below are
        // skipped and the title, subtitle and visibility stay as they were.
        if ((dirtyFlags & 0x6L) != 0) {



                if (endRideListener != null) {
                    // read endRideListener.message
                    endRideListenerMessage = endRideListener.getMessage();
                    // read endRideListener.headerResId
                    endRideListenerHeaderResId = endRideListener.getHeaderResId();
                }


                // the root is only shown while end-ride data is set
                endRideListenerVisibleBoolean = endRideListener != null;
        }
        // Mask 0x5 updates the buttons view when buttonsListener changed or on a full refresh,
        // even if the value is null.
        if ((dirtyFlags & 0x5L) != 0) {

            this.buttonsView.setButtons(buttonsListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null header, the title gets resource ID 0, the subtitle gets a null message,
            // and the root is hidden.
            com.renrizo.app.uicore.ViewBindingAdapters.setTextResource(this.titleText, endRideListenerHeaderResId);
            com.renrizo.app.uicore.ViewBindingAdapters.setVisible(this.rootLayout, endRideListenerVisibleBoolean);
            com.renrizo.app.uicore.ViewBindingAdapters.setHtmlText(this.subtitleText, endRideListenerMessage);
        }
    }
// dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonsListener
        flag 1 (0x2L): endRideListener
        flag 2 (0x4L): null
    flag mapping end*/
}
