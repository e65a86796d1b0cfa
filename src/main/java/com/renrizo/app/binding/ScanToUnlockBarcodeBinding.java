/*
 * Concrete binding for the scan-to-unlock screen: a frame layout root holding a bottom info view,
 * plus a barcode scanner view found by ID. The click handler is its only bound variable.
 * setClickHandler stores it, sets dirty bit 0x1 and requests a rebind, and executeBindings hands
 * the current handler to the bottom info view. Dirty flags follow a snapshot-and-clear pattern
 * under this object's lock.
 */
package com.renrizo.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cdphpcycle.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.renrizo.app.uicore.view.BottomInfoView;
import com.renrizo.app.uicore.view.OnViewClickListener;

public class ScanToUnlockBarcodeBinding extends ScanToUnlockFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // barcode_view is mapped to slot 2, so mapBindings fills that slot by ID lookup rather
        // than from a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barcode_view, 2);
    }
    @NonNull
    private final FrameLayout frameLayout;
    // bit 0x1: click handler changed, bit 0x2: everything invalidated
    private long dirtyFlags = -1;

    public ScanToUnlockBarcodeBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: 0 is the root frame layout, 1 the bottom info view, and 2 the barcode view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    private ScanToUnlockBarcodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        ,(DecoratedBarcodeView) bindings[2]
        ,(BottomInfoView) bindings[1]
        );
        // Only the tagged views have their tags cleared, because the barcode view was located by
        // ID.
        this.bottomInfoView.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No observable fields are tracked, so field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickHandler(@Nullable OnViewClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of the click handler property ID.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnViewClickListener clickHandler = this.mClickHandler;

        // Runs on either bit, so invalidateAll reapplies the handler too, and a handler that was
        // never set is passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.bottomInfoView.setViewOnClickListener(clickHandler);
        }
    }
}
