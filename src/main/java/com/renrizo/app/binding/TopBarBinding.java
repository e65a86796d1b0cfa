/*
 * Sets a top bar's title from a string resource as HTML, over a container and a top notification
 * view that have no bindings. The only dirty bit is the full-rebind one raised by invalidateAll.
 * The title is therefore written once after construction and again only on an explicit invalidate,
 * since no setter or observed field feeds it.
 */
package com.renrizo.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.ViewBindingAdapters;
import com.renrizo.app.uitopnotification.TopNotification;

public class TopBarBinding extends TopNotificationContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_container_view, 2);
        sViewsWithIds.put(R.id.top_notification, 3);
    }
    /**
     * The FrameLayout root is kept here because the superclass constructor is not passed it.
     */
    @NonNull
    private final FrameLayout mRoot;
    private long mDirtyFlags = -1L;

    public TopBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root, 1 the title, 2 and 3 the id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TopBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (LinearLayout) bindings[2]
                , (TopNotification) bindings[3]
        );
        this.titleText.setTag(null);
        mRoot = (FrameLayout) bindings[0];
        mRoot.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying then resetting under the lock keeps an invalidate that arrives during the
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // read @string/logo_character_big
            TextView titleText = this.titleText;
            // Resources come from the title view itself, so no context is stored.
            ViewBindingAdapters.setHtmlText(titleText, titleText.getResources().getString(R.string.logo_character_big));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }
}
