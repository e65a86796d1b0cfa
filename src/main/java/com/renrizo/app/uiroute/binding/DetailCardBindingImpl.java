/*
 * Concrete binding for the detail card. The public constructor walks the inflated view tree with
 * mapBindings and collects the root plus six id-tagged views into a seven-slot array; the private
 * constructor then casts each slot into the base class fields. The layout declares no variables,
 * so there is nothing to observe and executeBindings only clears the dirty flag. The flag keeps
 * hasPendingBindings and invalidateAll in step with the library's rebind cycle.
 */
package com.renrizo.app.uiroute.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cdphpcycle.R;

public class DetailCardBindingImpl extends DetailCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array; slot 0 is left for the root view, so
    // ids start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView, 1);
    sViewsWithIds.put(R.id.titleText, 2);
    sViewsWithIds.put(R.id.priceText, 3);
    sViewsWithIds.put(R.id.subtitleText, 4);
    sViewsWithIds.put(R.id.timeText, 5);
    sViewsWithIds.put(R.id.distanceText, 6);
  }
  /**
   * Starts with every bit set, so the binding reports pending work until its first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  public DetailCardBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 7 is the root plus the six ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DetailCardBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // Example: R.id.distanceText maps to slot 6, is passed as typeText, and ends up in
    // distanceText; slot 0, the root, becomes infoLayout.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[0]
        , (ImageView) bindings[1]
        );
    // Clears the tag the library used to find the root during mapping.
    this.infoLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
    // construction.
    invalidateAll();
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }
}
