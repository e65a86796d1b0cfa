/*
 * Concrete binding for the text toolbar layout. mapBindings walks the root into a three-slot
 * array, and the private constructor passes the image, text and toolbar slots to the base class.
 * There are no variables, so the dirty flag only marks a requested rebind, and executeBindings()
 * clears it.
 */
package com.renrizo.app.uicore.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ToolbarTextBindingImpl extends ToolbarTextBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds
      ;
  static {
    // Slot 1 is the right image and slot 2 the title; slot 0 is taken as the toolbar below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.renrizo.app.uicore.BindingViewIds.rightImage, 1);
    sViewsWithIds.put(com.renrizo.app.uicore.BindingViewIds.titleText, 2);
  }

  /**
   * -1 leaves every bit dirty until invalidateAll() runs at the end of the constructor.
   */
  private long dirtyFlags = -1L;

  public ToolbarTextBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 sizes the array for slot 0 plus the two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ToolbarTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: nothing is observed, consistent with onFieldChange() always returning
    // false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[0]
        );
    // Drops the toolbar's layout tag. setRootTag() then stores this binding on the root so the
    // binding can be looked up from the view.
    this.toolbar.setTag(null);
    setRootTag(root);

    // Called last so that requestRebind() sees the fully assigned fields.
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
    // Clearing the flag under the lock is the entire rebind, since no expressions exist.
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    // No observed fields, so no change can request a rebind.
    return false;
  }
}
