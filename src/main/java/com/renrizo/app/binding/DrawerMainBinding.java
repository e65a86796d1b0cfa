/*
 * Concrete data binding for the drawer layout. Its static tables tell the library's mapBindings
 * where the toolbar include and the menu, profile and content views sit in a seven-slot array, and
 * the constructor turns that array into fields. The toolbar include is the only observed local
 * field, so a change in it sets a dirty bit, while executeBindings and hasPendingBindings delegate
 * to the toolbar binding. invalidateAll marks both this binding and the toolbar dirty and
 * schedules a rebind.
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
import androidx.drawerlayout.widget.DrawerLayout;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.binding.ToolbarImagesBaseBinding;

public class DrawerMainBinding extends DrawerMainBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 records a toolbar change and bit 2 a full invalidate; the all-bits-set start value is
     * replaced by 2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout rootFrameLayout;
    @NonNull
    private final LinearLayout linearLayout;

    static {
        // Seven slots: 0 root frame, 1 drawer, 2 linear layout, 3 menu, 4 profile, 5 toolbar
        // include, 6 content frame; the include is declared under slot 2, and its binding lands in
        // slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        String[] includedLayouts = new String[]{"toolbar_main"};
        int[] includedIndexes = new int[]{5};
        int[] includedLayoutIds = new int[]{R.layout.toolbar_main};
        sIncludes.setIncludes(2, includedLayouts, includedIndexes, includedLayoutIds);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu, 3);
        sViewsWithIds.put(R.id.profile, 4);
        sViewsWithIds.put(R.id.content_frame_layout, 6);
    }

    public DrawerMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DrawerMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Menu and profile views are optional in the mapped array; a null slot yields a null
        // sub-binding instead of a call to bind.
        super(bindingComponent, root, 1, (FrameLayout)bindings[6], (DrawerLayout)bindings[1], bindings[3] != null ? MenuScrollBinding.bind((View)bindings[3]) : null, bindings[4] != null ? ProfileMembershipsBinding.bind((View)bindings[4]) : null, (ToolbarImagesBaseBinding)bindings[5]);
        // Clears the tags that mapBindings used on the views this class owns.
        this.drawerLayout.setTag((Object)null);
        this.rootFrameLayout = (FrameLayout)bindings[0];
        this.rootFrameLayout.setTag((Object)null);
        this.linearLayout = (LinearLayout)bindings[2];
        this.linearLayout.setTag((Object)null);
        // Registers the toolbar binding as nested so that it shares this binding's lifecycle
        // owner.
        this.setContainedBinding(this.toolbarMain);
        this.setRootTag(root);
        // Runs last because it touches toolbarMain and schedules a rebind, so every field must
        // already be set.
        this.invalidateAll();
    }

    private boolean onChangeToolbarMain(ToolbarImagesBaseBinding toolbarMain, int fieldId) {
        // Only field id 0 counts; other ids return false and leave the dirty bits unchanged.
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
            // This binding has no expressions of its own, so clearing the flags and running the
            // toolbar's pending bindings is the whole pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbarMain);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Even when this binding's own flags are clean, it still reports pending work if the
        // included toolbar has any.
        return this.toolbarMain.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        this.toolbarMain.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            return onChangeToolbarMain((ToolbarImagesBaseBinding) object, fieldId);
        }
    }
}
