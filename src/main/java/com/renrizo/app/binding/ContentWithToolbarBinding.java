/*
 * Data-binding implementation for a LinearLayout screen with an included back toolbar, a content
 * frame and a top notification. The static tables tell mapBindings where each view goes in a
 * four-slot array: slot 0 is the root, slot 1 the included toolbar binding, and slots 2 and 3 the
 * views found by id. A dirty bitmask is read and written under the object's lock. invalidateAll
 * and executeBindings also forward to the toolbar's own binding.
 */
package com.renrizo.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.binding.ToolbarBaseBinding;
import com.renrizo.app.uitopnotification.TopNotification;

public class ContentWithToolbarBinding extends ContentBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 4 matches the slot count passed to mapBindings. The include is declared on slot
        // 0, the root, and its binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
                , new String[] {"toolbar_back"}
                , new int[] {1}
                , new int[] {R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_frame_layout, 2);
        sViewsWithIds.put(R.id.top_notification, 3);
    }
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Bit 0x1 marks a change reported for the toolbar and bit 0x2 a full invalidation. Starting at
     * -1 marks every bit dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1;
    public ContentWithToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContentWithToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[2]
                , (ToolbarBaseBinding) bindings[1]
                , (TopNotification) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbarBack);
        setRootTag(root);
        // invalidateAll runs only after every field is assigned because it calls
        // toolbarBack.invalidateAll.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        toolbarBack.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, so a caller sees true even
        // when this binding's own mask is zero.
        if (toolbarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBack((ToolbarBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBack(ToolbarBaseBinding ToolbarBack, int fieldId) {
        // Only field id 0 sets bit 0x1; any other id reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before binding the toolbar, so bits set while the toolbar binds
            // survive for the next pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbarBack);
    }
}
