/*
 * Concrete binding for the three-image toolbar layout. mapBindings fills a five-slot array from
 * the root, and the private constructor reorders those slots into the base class's parameter
 * order. With no bound variables, the dirty flag only tracks whether a rebind is pending, and
 * executeBindings() simply clears it.
 */
package com.renrizo.app.uicore.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ToolbarImagesBindingImpl extends ToolbarImagesBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds
      ;
  static {
    // Slots 1 to 4 receive the end icon, action icon, title and start icon in that order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.renrizo.app.uicore.BindingViewIds.endIcon, 1);
    sViewsWithIds.put(com.renrizo.app.uicore.BindingViewIds.actionIcon, 2);
    sViewsWithIds.put(com.renrizo.app.uicore.BindingViewIds.toolbarTitle, 3);
    sViewsWithIds.put(com.renrizo.app.uicore.BindingViewIds.startIcon, 4);
  }

  /**
   * Starts with every bit set; invalidateAll() at the end of the constructor narrows it to the
   * single bit.
   */
  private long dirtyFlags = -1L;

  public ToolbarImagesBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the array size: slot 0 for the toolbar plus four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ToolbarImagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Example: bindings[2], the action icon, is passed first because the base constructor takes
    // actionIcon before endIcon, even though endIcon has the lower slot.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[0]
        , (android.widget.ImageView) bindings[4]
        );
    // Clears the toolbar's layout tag before setRootTag() attaches this binding to the root view.
    this.toolbar.setTag(null);
    setRootTag(root);

    // Placed last so that requestRebind() runs only after every field is assigned.
    invalidateAll();
  }

  /**
   * Sets the single flag bit, then calls requestRebind().
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * True until executeBindings() clears the flags.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    // Nothing to evaluate; clearing the flag under the lock marks the rebind as done.
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    // Returns false for any field id, as nothing is observed.
    return false;
  }
}
