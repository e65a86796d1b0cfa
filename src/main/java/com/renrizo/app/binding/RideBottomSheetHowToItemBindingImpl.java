/*
 * Copies a HowToItemData into the title, icon and description views, using a long of dirty bits to
 * decide when a rebind is needed. setItem and invalidateAll set bits under the object's lock and
 * request a rebind. executeBindings then takes and clears the bits and, if either is set, reads
 * the three resource IDs from the item and applies them.
 */
package com.renrizo.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.ui.ride.view.bottomsheet.HowToItemView;
import com.renrizo.app.uicore.ViewBindingAdapters;

public class RideBottomSheetHowToItemBindingImpl extends RideBottomSheetHowToItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Bit 0x1 marks a new item and bit 0x2 a full invalidation; the mask 0x3 in executeBindings
   * tests for either.
   */
  private long dirtyFlags = -1L;

  public RideBottomSheetHowToItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects four tagged views: index 0 is the root LinearLayout, 1 the icon, 2 the
    // description and 3 the title, matching the casts below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private RideBottomSheetHowToItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.titleView.setTag(null);
    this.iconView.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.descriptionView.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass fills the views even if setItem is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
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
  public void setItem(@Nullable HowToItemView.HowToItemData Item) {
    this.mItem = Item;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags under the lock lets a setItem that arrives during this pass
    // set a fresh bit for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int itemMessageResId = 0;
    int itemImageResId = 0;
    int itemHeaderResId = 0;

    HowToItemView.HowToItemData item = mItem;
    if ((dirtyFlags & 0x3L) != 0) {
        // With a null item the three IDs stay 0, and those zeros are still passed to
        // setTextResource and setImageResource below.
        if (item != null) {
            // read item.headerResId
            itemHeaderResId = item.getHeaderResId();
            // read item.messageResId
            itemMessageResId = item.getMessageResId();
            // read item.imageResId
            itemImageResId = item.getImageResId();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        ViewBindingAdapters.setTextResource(this.titleView, itemHeaderResId);
        this.iconView.setImageResource(itemImageResId);
        ViewBindingAdapters.setTextResource(this.descriptionView, itemMessageResId);
    }
  }
}
