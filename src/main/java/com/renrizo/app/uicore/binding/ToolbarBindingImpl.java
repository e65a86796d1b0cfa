/*
 * Concrete binding for the toolbar layout. The public constructor has mapBindings walk the root
 * into a three-slot array, and the private one hands those slots to the base class. No variables
 * are bound, so the dirty flag only records that a rebind was requested, and executeBindings()
 * just clears it.
 */
package com.renrizo.app.uicore.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ToolbarBindingImpl extends ToolbarBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds
      ;
  static {
    // Slots 1 and 2 receive the right image and the title; slot 0 is read as the toolbar in the
    // private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.renrizo.app.uicore.BindingViewIds.rightImage, 1);
    sViewsWithIds.put(com.renrizo.app.uicore.BindingViewIds.titleText, 2);
  }

  /**
   * -1 leaves every bit dirty until invalidateAll() runs at the end of the constructor.
   */
  private long dirtyFlags = -1L;

  public ToolbarBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the array size: slot 0 for the toolbar plus the two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing is observed, which matches onFieldChange() returning false
    // for every call.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[0]
        );
    // Clears the toolbar's layout tag. setRootTag() then attaches this binding to the root so the
    // binding can be found from the view.
    this.toolbar.setTag(null);
    setRootTag(root);

    // Runs last because requestRebind() relies on the fields assigned above.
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
    // No expressions to evaluate, so clearing the flag under the lock is the whole rebind.
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  /**
   * No observed field exists, so no change ever triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    return false;
  }
}
