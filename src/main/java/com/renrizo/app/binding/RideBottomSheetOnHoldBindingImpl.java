/*
 * Implements the bottom sheet binding with one bit per variable in mDirtyFlags. Each setter stores
 * its value, ORs in its bit and requests a rebind. executeBindings then snapshots and clears the
 * bits and updates only the views whose masks match. Every mask includes the invalidate-all bit
 * 0x10, so the first bind after construction pushes every value.
 */
package com.renrizo.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uicore.view.OnViewClickListener;
import com.renrizo.app.uicore.view.bottomsheet.BottomSheetButtonsView;
import com.renrizo.app.uicore.view.bottomsheet.BottomSheetLabelView;

public class RideBottomSheetOnHoldBindingImpl extends RideBottomSheetOnHoldBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so mapBindings places views only by their
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;

    public RideBottomSheetOnHoldBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 for the root, 1 for the label view and 2 for the buttons view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RideBottomSheetOnHoldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so onFieldChange never has anything to handle and always
        // returns false.
        super(bindingComponent, root, 0
            , (BottomSheetButtonsView) bindings[2]
            , (BottomSheetLabelView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.buttonsView.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the invalidate-all bit, and every update step in
                // executeBindings reacts to it.
                mDirtyFlags = 0x10L;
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
    public void setButtonsModel(BottomSheetButtonsView.ButtonPair buttonsModel) {
        // The same pattern holds for each setter: store the field, OR in its bit under the lock,
        // notify the property id and schedule a rebind. Here the bit is 0x4, which the buttons
        // mask 0x14 picks up.
        this.mButtonsModel = buttonsModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLabelModel(BottomSheetLabelView.LabelModel labelModel) {
        this.mLabelModel = labelModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(OnViewClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears under the lock. A setter that runs during execution sets fresh bits
        // and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean buttonsEnabled = false;
        Boolean buttonsEnabled1 = mButtonsEnabled;
        BottomSheetLabelView.LabelModel labelModel = mLabelModel;
        BottomSheetButtonsView.ButtonPair buttonsModel = mButtonsModel;
        OnViewClickListener clickHandler = mClickHandler;
        // Example: after setLabelModel alone, dirtyFlags is 0x2. Only the 0x12 mask matches, so
        // only setLabels runs. After invalidateAll, 0x10 matches every mask, so all steps run.
        if ((dirtyFlags & 0x11L) != 0) {

                // A null Boolean leaves buttonsEnabled false, so the buttons are disabled until a
                // non-null true is set.
                if (buttonsEnabled1 != null) {
                    buttonsEnabled = buttonsEnabled1.booleanValue();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.buttonsView.setButtons(buttonsModel);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.buttonsView.setButtonsEnabled(buttonsEnabled);
        }
        // One click handler goes to both the buttons view and the label view under the same mask,
        // 0x18.
        if ((dirtyFlags & 0x18L) != 0) {

            this.buttonsView.setViewOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.labelView.setViewOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.labelView.setLabels(labelModel);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonsEnabled
        flag 1 (0x2L): labelModel
        flag 2 (0x4L): buttonsModel
        flag 3 (0x8L): clickHandler
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
