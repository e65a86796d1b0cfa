/*
 * Data binding for a screen whose root LinearLayout holds an included toolbar binding, a
 * RecyclerView list and a top notification view. The constructor maps the inflated views into four
 * slots and passes them to RecyclerScreenBinding. Invalidation and pending-binding checks cascade
 * to the included toolbar binding. executeBindings evaluates no expressions of its own: it only
 * clears the dirty flags and rebinds the toolbar.
 */
package com.renrizo.app.uiroute.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.uicore.CoreLayoutIds;
import com.renrizo.app.uicore.binding.ToolbarBaseBinding;
import com.renrizo.app.uitopnotification.TopNotification;
import com.renrizo.app.uiroute.BR;
import com.renrizo.app.uiroute.ViewIds;

public class RouteListContentBinding extends RecyclerScreenBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The four slots are 0 for the root layout, 1 for the included toolbar, 2 for the list and 3
    // for the notification view, and the casts in the private constructor depend on this order.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0,
        new String[] {"toolbar_back"},
        new int[] {1},
        new int[] {CoreLayoutIds.toolbar_back});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.item_list, 2);
    sViewsWithIds.put(ViewIds.top_notification, 3);
  }

  public RouteListContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree and fills an array of length 4, using sIncludes and
    // sViewsWithIds to decide which slot each view goes in.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private RouteListContentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of observed local fields, and local field 0 is the toolbar handled in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[2]
        , (ToolbarBaseBinding) bindings[1]
        , (TopNotification) bindings[3]
        , (LinearLayout) bindings[0]
        );
    this.contentLayout.setTag(null);
    setContainedBinding(this.toolbarBack);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full invalidation and bit 0x1 marks a whole-object toolbar change set by
        // onChangeToolbar.
        mDirtyFlags = 0x2L;
    }
    toolbarBack.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included toolbar also counts as pending for this binding.
    if (toolbarBack.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((ToolbarBaseBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarBaseBinding Toolbar, int fieldId) {
    // Only a whole-object change (BR._all) sets the dirty bit, and any other field id is reported
    // as not handled.
    if (fieldId == BR._all) {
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
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(toolbarBack);
  }

  /* Flag for ViewDataBinding.mDirtyFlags */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
