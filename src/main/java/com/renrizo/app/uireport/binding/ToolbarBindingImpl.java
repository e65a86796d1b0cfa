/*
 * Maps an inflated toolbar into a four-slot array and passes the slots to ToolbarBinding: Toolbar
 * root at 0, left icon at 1, label at 2 and right icon at 3. With no bound expressions, its dirty
 * flags only track a pending rebind. invalidateAll sets them, and executeBindings clears them,
 * whether it is run directly or from the screen binding's pass.
 */
package com.renrizo.app.uireport.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uireport.ViewIds;

public class ToolbarBindingImpl extends ToolbarBinding {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.leftIcon, 1);
        sViewsWithIds.put(ViewIds.label, 2);
        sViewsWithIds.put(ViewIds.rightIcon, 3);
    }
    
    
    
    
    private long mDirtyFlags = -1L;

    public ToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange has nothing to react to and returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            );
        // Clears the root's tag after mapBindings has read it; the next line then records this
        // binding on the root.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
