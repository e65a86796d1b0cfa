/*
 * Concrete details-screen binding that finds the root, terms view and notification in an inflated
 * view tree and tracks a pending-rebind flag. The layout has no variables, so executeBindings only
 * clears the flag and onFieldChange never reports a change.
 */
package com.renrizo.app.uilegal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;
import com.renrizo.app.uicore.view.TermsWebView;
import com.renrizo.app.uilegal.LegalViewIds;
import com.renrizo.app.uitopnotification.TopNotification;

public class LegalDetailsFragmentBindingImpl extends LegalDetailsFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to its slot in the array that mapBindings returns. Slot 0 is the root, so the
    // third argument to mapBindings is 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(LegalViewIds.termsViewId, 1);
    sViewsWithIds.put(LegalViewIds.topNotificationId, 2);
  }

  /**
   * Starts with all bits set, so the binding counts as pending until executeBindings() resets it to 0.
   */
  private long dirtyFlags = -1L;

  private final FragmentSlideFrameLayout rootLayout;

  public LegalDetailsFragmentBindingImpl(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
  }

  private LegalDetailsFragmentBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0, (TermsWebView) bindings[1], (TopNotification) bindings[2]);
    this.rootLayout = (FragmentSlideFrameLayout) bindings[0];
    // Clears the root's layout tag once mapping is done; setRootTag then links the root view to
    // this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 1 and requests a rebind, so the first executeBindings runs and clears it.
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
    return false;
  }
}
