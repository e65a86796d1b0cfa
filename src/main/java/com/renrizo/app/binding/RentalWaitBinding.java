/*
 * Data binding for a wait panel that shows a fixed logo character in its label, puts text taken
 * from the current BookingFullScreenDetails in its value, and shows or hides the whole panel
 * according to that same object. setData registers the LiveData as local field 0, so each new
 * value reaches onFieldChange and sets dirty bit 1, and requestRebind leads to executeBindings.
 * That method reads the dirty bits once under the lock, recomputes visibility and text only when
 * bit 1 or bit 2 is set, and writes the logo label only on a full invalidate.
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
import androidx.lifecycle.LiveData;

import com.cdphpcycle.R;
import com.renrizo.app.ui.rental.booking.BookingFullScreenDetails;
import com.renrizo.app.uicore.ViewBindingAdapters;

public class RentalWaitBinding extends LiveDataTextBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the LiveData or its value changed and bit 2 means invalidateAll; executeBindings
     * adds bit 4 or bit 8 to its local copy to record whether a text resource was found.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLinearLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // wait_text_view is mapped to slot 3 by ID; the root, label and value views fill slots 0
        // to 2 from the layout's binding tags.
        sViewsWithIds.put(R.id.wait_text_view, 3);
    }

    public RentalWaitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RentalWaitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView)bindings[1], (TextView)bindings[2], (TextView)bindings[3]);
        this.labelTextView.setTag((Object)null);
        this.rootLinearLayout = (LinearLayout)bindings[0];
        this.rootLinearLayout.setTag((Object)null);
        this.valueTextView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    private boolean onChangeData(LiveData<BookingFullScreenDetails> data, int fieldId) {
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        LiveData<BookingFullScreenDetails> data = this.data;
        boolean visible = false;
        boolean hasText = false;
        String valueText = null;
        String text = null;
        int textResId = 0;
        // Both bit 1 and bit 2 force a recompute, so the first pass after construction, where the
        // flags are 2, runs it with whatever data currently holds.
        long dataDirty = dirtyFlags & 3L;
        if (dataDirty != 0L) {
            BookingFullScreenDetails details;
            if (data != null) {
                details = data.getValue();
            } else {
                details = null;
            }

            Integer textResIdValue = null;
            if (details != null) {
                visible = details.isVisible();
                textResIdValue = details.getTextResId();
            }

            // A null details object or a null resource ID unboxes to 0, which counts as no text.
            textResId = ViewDataBinding.safeUnbox(textResIdValue);
            // Only positive IDs are treated as a resource to resolve; 0 or a negative value leaves
            // hasText false.
            if (textResId > 0) {
                hasText = true;
            }

            if (dataDirty != 0L) {
                if (hasText) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
        }

        // the string is only resolved when a text resource is set
        if ((dirtyFlags & 8L) != 0L) {
            text = this.getRoot().getContext().getString(textResId);
        }

        long valueDirty = 3L & dirtyFlags;
        if (valueDirty != 0L) {
            if (hasText) {
                valueText = text;
            } else {
                // Without a resource the value view is set to an empty string rather than left
                // showing its previous text.
                valueText = "";
            }
        }

        // The label does not depend on data, so it is written only on the invalidateAll pass.
        if ((dirtyFlags & 2L) != 0L) {
            TextView labelView = this.labelTextView;
            String logoText = labelView.getResources().getString(R.string.logo_character_big);
            ViewBindingAdapters.setHtmlText(labelView, logoText);
        }

        if (valueDirty != 0L) {
            // For example, on the first pass with no data set: flags are 2, details is null and
            // textResId is 0, so bit 4 is set, valueText is empty, the label gets the logo HTML
            // and the panel is hidden because visible stays false.
            ViewBindingAdapters.setVisible(this.rootLinearLayout, visible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTextView, valueText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            return onChangeData((LiveData)object, fieldId);
        }
    }

    @Override
    public void setData(@Nullable LiveData<BookingFullScreenDetails> data) {
        // Registering first moves observation from any previous LiveData to this one, so only the
        // current source can mark field 0 dirty.
        updateLiveDataRegistration(0, data);
        this.data = data;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Notifies listeners with property id 9, then schedules a rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
}
