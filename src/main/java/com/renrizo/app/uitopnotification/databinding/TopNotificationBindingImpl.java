/*
 * Concrete binding for the top notification layout. The public constructor finds the child views
 * through mapBindings and hands them to the superclass in a fixed slot order. The layout binds no
 * variables, so the dirty flag only tracks whether executeBindings has run since the last
 * invalidateAll.
 */
package com.renrizo.app.uitopnotification.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uicore.view.LoadingIcon;
import com.renrizo.app.uitopnotification.ViewIds;

public class TopNotificationBindingImpl extends TopNotificationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps child view ids to their slots in the bindings array; slot 0 is left for the root
     * container, so the indices here must stay 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.loadingIcon, 1);
        sViewsWithIds.put(ViewIds.messageView, 2);
        sViewsWithIds.put(ViewIds.closeButton, 3);
    }

    /**
     * Starts at -1 so a fresh binding reports pending bindings before its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    /**
     * Four slots cover the root plus the three id-mapped children.
     */
    public TopNotificationBindingImpl(@Nullable final DataBindingComponent bindingComponent, @Nullable final View view) {
        this(bindingComponent, view
                , ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Slot order follows sViewsWithIds: 0 is the root container, 1 the loading icon, 2 the message
     * view and 3 the close button.
     */
    private TopNotificationBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0
                , (ImageView) bindings[3]
                , (FrameLayout) bindings[0]
                , (LoadingIcon) bindings[1]
                , (TextView) bindings[2]);
        // Clears the layout tag that mapBindings matched on, then ties this binding to the root
        // view.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() report pending bindings until executeBindings() resets it to zero.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable objects are bound (local field count 0), so a field change never triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No variables exist to push to the views, so executing bindings only marks the
            // binding as clean.
            mDirtyFlags = 0;
        }
    }

}
