/*
 * Concrete binding for the sponsorship content layout, which has no bound variables. The public
 * constructor finds the views by id and the private one assigns them. The dirty flag only records
 * whether a rebind is still pending.
 */
package com.renrizo.app.uisponsorship.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uisponsorship.SponsorshipIds;

public class SponsorshipContentBindingImpl extends SponsorshipContentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root
   * container, so the ids start at slot 1.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(SponsorshipIds.ICON, 1);
    sViewsWithIds.put(SponsorshipIds.MESSAGE_TEXT, 2);
  }



  public SponsorshipContentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3
        , sIncludes, sViewsWithIds));
  }
  private SponsorshipContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    this.container.setTag(null);
    setRootTag(root);
    // rebind dirty flags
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
  protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
      // Nothing is observed here, so a field change never marks this binding dirty.
      return false;
  }

  @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
      return variableSet;
    }

}
