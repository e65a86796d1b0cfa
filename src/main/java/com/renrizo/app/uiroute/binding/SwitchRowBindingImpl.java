/*
 * Concrete binding for the switch row. mapBindings places the root LinearLayout in slot 0, the
 * label in slot 1 and the switch in slot 2. The private constructor hands the label and switch to
 * the base class and keeps the root itself. Nothing is bound, so the dirty flag only tracks the
 * rebind cycle.
 */
package com.renrizo.app.uiroute.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cdphpcycle.R;

public class SwitchRowBindingImpl extends SwitchRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // R.id.labelText maps to slot 1 and R.id.toggleSwitch to slot 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.labelText, 1);
    sViewsWithIds.put(R.id.toggleSwitch, 2);
  }
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public SwitchRowBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 3 is the root plus two ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SwitchRowBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (SwitchCompat) bindings[2]
        );
    // The root is kept privately and its mapping tag is cleared.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Triggers the first rebind, which clears the flag through executeBindings.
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
    // The lock guards the flag, which can be written from invalidateAll on another thread.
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
