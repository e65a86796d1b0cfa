/*
 * Concrete binding for the two-text row. mapBindings fills a three-slot array with the root
 * LinearLayout in slot 0, the label in slot 1 and the value in slot 2. The private constructor
 * passes both texts to the base class and keeps the root itself. With no variables, the dirty flag
 * only follows invalidateAll and executeBindings.
 */
package com.renrizo.app.uiroute.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cdphpcycle.R;

public class TwoTextRowBindingImpl extends TwoTextRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // R.id.labelText maps to slot 1 and R.id.valueText to slot 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.labelText, 1);
    sViewsWithIds.put(R.id.valueText, 2);
  }
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public TwoTextRowBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 3 is the root plus two ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private TwoTextRowBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // Passes the label, then the value, in the base constructor's order.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    // The root is stored here because the base class has no field for it, and its mapping tag is
    // then cleared.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Resets the flag under the lock; there are no views to update.
   */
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
