/*
 * Binds a layout whose root LinearLayout holds an included toolbar layout, a FrameLayout and a
 * TopNotification view, and passes them up to TopNotificationBinding. The static tables tell
 * mapBindings which slot of a four-element array each view goes to, and the private constructor
 * unpacks that array. The class has no variables of its own. Its work is to track a dirty flag and
 * forward invalidation, pending checks and execution to the binding held in contentHolder.
 */
package com.renrizo.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.binding.ToolbarBaseBinding;
import com.renrizo.app.uitopnotification.TopNotification;

public class ContentFrameNotificationBinding extends TopNotificationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has four slots. Slot 0 is the root, which includes the toolbar_back layout,
        // and that layout's binding is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
                0, new String[] {"toolbar_back"}, new int[] {1}, new int[] {R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions go to fixed slots: the content frame to 2 and the
        // top notification to 3. These indexes must match the casts in the private constructor.
        sViewsWithIds.put(R.id.content_frame_layout, 2);
        sViewsWithIds.put(R.id.top_notification, 3);
    }
    // views
    private final LinearLayout mboundView0;

    public ContentFrameNotificationBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the four-slot array that the static
        // tables describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContentFrameNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, id 0. onFieldChange handles it as
        // the toolbar binding.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[2]
            , (ToolbarBaseBinding) bindings[1]
            , (TopNotification) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers contentHolder as a contained binding of this one.
        setContainedBinding(this.contentHolder);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the invalidate-all bit instead of OR-ing it in, so any pending bits are
                // replaced. The contained binding is then invalidated as well.
                mDirtyFlags = 0x2L;
        }
        contentHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding has any dirty bit or the contained binding
            // reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding; any other local id is ignored and returns
                // false.
                return onToolbarBackChanged((ToolbarBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarBackChanged(ToolbarBaseBinding ToolbarBack, int fieldId) {
        // Only fieldId 0 sets the dirty bit and returns true; any other property id is ignored.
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
            // There are no expressions to evaluate, so the flags are just cleared. After that,
            // rebinding is pushed into contentHolder.
            mDirtyFlags = 0;
        }
        executeBindingsOn(contentHolder);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar binding changed
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
