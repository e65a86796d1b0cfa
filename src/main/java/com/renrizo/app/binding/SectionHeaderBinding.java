/*
 * Data-binding implementation of a LinearLayout section with a header text view and a container
 * for further views; its only bound value is the section's visibility. setVisible stores a
 * Boolean, marks the mask dirty and requests a rebind. executeBindings clears the mask under the
 * lock and, if either tracked bit is set, unboxes the value and applies it to the root through
 * ViewBindingAdapters.setVisible.
 */
package com.renrizo.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.ViewBindingAdapters;

public class SectionHeaderBinding extends RideBottomSheetHowToBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header_text_view, 1);
        sViewsWithIds.put(R.id.views_container_linear_layout, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1;
    public SectionHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SectionHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (LinearLayout) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = mVisible;
        boolean visibleUnboxed = false;

        float dirtyFlagsFloat0 = dirtyFlags & 3;
        if (dirtyFlagsFloat0 != 0) {
            // safeUnbox turns a null Boolean into false, so before setVisible is ever called the
            // root receives false.
            visibleUnboxed = ViewDataBinding.safeUnbox(visible);
        }

        if ((dirtyFlags & 3) != 0) {
            ViewBindingAdapters.setVisible(this.rootLayout, visibleUnboxed);
        }
    }

    @Override
    public void setVisible(Boolean vis) {
        this.mVisible = vis;
        synchronized(this) {
            // OR-ing in bit 0x1 keeps any pending full invalidation (bit 0x2). The next pass
            // checks mask & 3 and runs once for both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

}
