/*
 * Data-binding implementation of a help page item that shows an icon and two text views taken from
 * a RideHelpPagerAdapter.HelpPage. setItem stores the page, marks the mask dirty and requests a
 * rebind. executeBindings later snapshots and clears the mask under the lock and, when a tracked
 * bit is set, reads three resource ids from the page and writes them to the views. No observable
 * fields are tracked, so the views change only through setItem or invalidateAll.
 */
package com.renrizo.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uicore.ViewBindingAdapters;
import com.renrizo.app.ui.ride.help.RideHelpPagerAdapter;

public class HelpItemBinding extends RideHelpPageItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds= null;
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1;
    public HelpItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // With no include or id tables, the four slots come from the layout's bound views: slot 0
        // is the root and slots 1 to 3 hold the three bound views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HelpItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        // The tags used to locate the bound views are cleared once they are mapped.
        this.icon.setTag(null);
        this.title.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.description.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Value 2 is the full-invalidate bit. executeBindings tests mask & 3, so either this
            // bit or setItem's bit 1 triggers an update.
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
        int titleIconRes = 0;
        RideHelpPagerAdapter.HelpPage item = this.mItem;
        int titleTitleRes = 0;
        int titleMessageRes = 0;

        float dirtyFlagsFloat0 = dirtyFlags & 3;
        if (dirtyFlagsFloat0 != 0) {
            // With a null page the three ids stay 0 and are still written, for example after
            // invalidateAll when no item was set.
            if (item != null) {
                titleTitleRes = item.getTitleRes();
                titleMessageRes = item.getMessageRes();
                titleIconRes = item.getIconRes();
            }
        }

        if ((dirtyFlags & 3) != 0) {
            this.icon.setImageResource(titleIconRes);
            ViewBindingAdapters.setMessageText(this.title, titleMessageRes);
            ViewBindingAdapters.setTextResource(this.description, titleTitleRes);
        }
    }

    @Override
    public void setItem(RideHelpPagerAdapter.HelpPage page) {
        this.mItem = page;
        synchronized(this) {
            // OR-ing in bit 0x1 keeps a pending full invalidation: mask 2 becomes 3, and 3 & 3 is
            // non-zero, so one pass applies both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

}
