/*
 * Concrete binding for the legal menu layout that locates the root LinearLayout and both button
 * menus. It keeps a pending-rebind flag but has no variables to bind.
 */
package com.renrizo.app.uilegal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uicore.view.ButtonMenu;
import com.renrizo.app.uilegal.LegalViewIds;

public class LegalFragmentBindingImpl extends LegalFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The second menu's id takes slot 1 and the first menu's id takes slot 2, the reverse of the
    // field order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(LegalViewIds.buttonMenuSecondId, 1);
    sViewsWithIds.put(LegalViewIds.buttonMenuFirstId, 2);
  }

  /**
   * Starts with all bits set, so the binding stays pending until executeBindings() resets it to 0.
   */
  private long dirtyFlags = -1L;

  private final LinearLayout rootLayout;

  public LegalFragmentBindingImpl(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
  }

  private LegalFragmentBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    // Follows the swapped slots: bindings[2] holds the view with buttonMenuFirstId and becomes
    // firstButtonMenu, and bindings[1] becomes secondButtonMenu. Exchanging either index would
    // bind the menus the wrong way round.
    super(component, root, 0, (ButtonMenu) bindings[2], (ButtonMenu) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    // No observable fields are registered (the field count is 0), so no change ever triggers a
    // rebind.
    return false;
  }
}
