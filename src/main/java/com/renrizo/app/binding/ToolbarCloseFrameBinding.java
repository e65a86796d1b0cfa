/*
 * Data binding for a frame layout with an included toolbar_close toolbar and a content frame,
 * built on FrameContentBinding. The static tables place the include, which is declared under the
 * root in slot 0, at slot 1, and the content frame at slot 2, of a three-slot array that
 * mapBindings fills. The inherited sliderPanel binding is nested into this one, the single
 * observed local field reports its changes, and execution, pending checks and invalidation are
 * forwarded to sliderPanel.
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
import com.renrizo.app.uicore.binding.ToolbarTextBaseBinding;

public class ToolbarCloseFrameBinding extends FrameContentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set; the constructor's invalidateAll sets it to 2, and a change in the
     * observed toolbar adds bit 1.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        String[] includedLayouts = new String[]{"toolbar_close"};
        int[] includedIndexes = new int[]{1};
        int[] includedLayoutIds = new int[]{R.layout.toolbar_close};
        sIncludes.setIncludes(0, includedLayouts, includedIndexes, includedLayoutIds);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_frame_layout, 2);
    }

    public ToolbarCloseFrameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarCloseFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the content frame, root frame and toolbar binding from slots 2, 0 and 1 to the
        // parent constructor, which sets the inherited fields such as contentFrame and
        // sliderPanel.
        super(bindingComponent, root, 1, (FrameLayout)bindings[2], (FrameLayout)bindings[0], (ToolbarTextBaseBinding)bindings[1]);
        this.contentFrame.setTag((Object)null);
        // Nests sliderPanel so that it shares this binding's lifecycle owner.
        this.setContainedBinding(sliderPanel);
        this.setRootTag(root);
        // Runs last because it uses sliderPanel, which the parent constructor must already have
        // set.
        this.invalidateAll();
    }

    private boolean onChangeToolbarClose(ToolbarTextBaseBinding toolbarClose, int fieldId) {
        // Only field id 0 marks this binding dirty; other ids return false.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 1;
                return true;
            }
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(sliderPanel);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Even with clean flags here, this still reports pending work if sliderPanel has any.
        return sliderPanel.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        sliderPanel.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            return onChangeToolbarClose((ToolbarTextBaseBinding) object, fieldId);
        }
    }
}
