/*
 * Binds a help-page model to a scroll view holding an image and an HTML text view. Setting the
 * model raises a dirty bit and schedules a rebind. executeBindings then takes and clears the
 * pending bits under the lock, derives the first image URL and the content text, and pushes both
 * through the shared binding adapters. A null model or an empty image list falls back to empty
 * strings rather than skipping the update.
 */
package com.renrizo.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.help.HelpPageDetails;
import com.renrizo.app.uicore.ViewBindingAdapters;

import java.util.List;

public class InfoScrollBinding extends ScrollableImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so nothing reads as clean before the constructor's invalidateAll
     * replaces it; bit 0x1 marks a new model and bit 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public InfoScrollBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into a three-slot array, one slot per bound view, which the
        // private constructor casts by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private InfoScrollBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ScrollView) bindings[0]
                , (TextView) bindings[1]
        );
        // Clears the tags the mapping step used to locate these views.
        this.imageView.setTag(null);
        this.scrollView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);

        // Schedules the first bind so the views are filled even before any model is set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and resetting under the lock keeps bits raised by a concurrent setter during
            // this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HelpPageDetails viewModel = this.mViewModel;
        String imageUrl = null;
        List<String> viewModelImageUrls;
        boolean hasImageUrls;
        boolean viewModelNotNull;

        // Either a model change or a full rebind recomputes both views; the derived bits 0x4/0x8
        // and 0x10/0x20 then select which getters run below.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.getImageUrls()
                viewModelImageUrls = viewModel.getImageUrls();
            } else {
                viewModelImageUrls = null;
            }
            viewModelNotNull = viewModel != null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelNotNull) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }

            // read viewModel.getImageUrls().size() > 0
            hasImageUrls = (viewModelImageUrls != null ? viewModelImageUrls.size() : 0) > 0;
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasImageUrls) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            viewModelImageUrls = null;
            hasImageUrls = false;
            viewModelNotNull = false;
        }

        // read viewModel.getImageUrls().get(0)
        String firstImageUrl = (dirtyFlags & 0x20L) != 0 && viewModelImageUrls != null ? viewModelImageUrls.get(0) : null;
        // read viewModel.getContent()
        String viewModelContent = (dirtyFlags & 0x8L) != 0 && viewModel != null ? viewModel.getContent() : null;

        String contentText;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a model with an empty image list yields imageUrl "" while its content is
            // still shown; no model yields "" for both.
            imageUrl = hasImageUrls ? firstImageUrl : "";
            contentText = viewModelNotNull ? viewModelContent : "";
        } else {
            contentText = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setImageUrl(this.imageView, imageUrl);
            ViewBindingAdapters.setHtmlText(this.titleText, contentText);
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
            // Assigns rather than ORs; bit 0x2 alone already falls in the 0x3 mask, so a pending
            // model bit is still covered by the full pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is read once per pass, not observed, so no field change ever requests a
        // rebind.
        return false;
    }

    @Override
    public void setViewModel(@Nullable HelpPageDetails viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
}
