/*
 * Binds a header and panel layout into ContentLayoutBinding with no variables to observe. The
 * constructor maps five views into slots and wraps the two included views in their own bindings.
 * It then marks itself dirty, and executeBindings only clears that flag.
 */
package com.renrizo.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cdphpcycle.R;

public class HeaderPanelBinding extends ContentLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to binding slots, so mapBindings puts header at 2, panel at 3 and the top frame
   * at 4; slots 0 and 1 hold the two linear layouts.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.header, 2);
    sViewsWithIds.put(R.id.panel, 3);
    sViewsWithIds.put(R.id.top_frame_layout, 4);
  }

  /**
   * Starts with every bit set, so the binding counts as pending until the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;
  public HeaderPanelBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private HeaderPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2 and 3 are wrapped in ArrowLabelBinding and DefaultAndPriorityItemsBinding only when
    // the view was found, so those inherited fields can be null.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , bindings[2] != null ? ArrowLabelBinding.bind((View) bindings[2]) : null
        , bindings[3] != null ? DefaultAndPriorityItemsBinding.bind((View) bindings[3]) : null
        , (LinearLayout) bindings[0]
        , (FrameLayout) bindings[4]
        );
    this.topLayout.setTag(null);
    this.bottomLayout.setTag(null);
    setRootTag(root);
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
  protected boolean onFieldChange(
      int localFieldId,
      Object object,
      int fieldId
  ) {
    switch (localFieldId) {
        default: return false;
    }
  }
}
