/*
 * Concrete binding for the info layout, created by this module's binder mapper. mapBindings walks
 * the view tree and puts each view listed in sViewsWithIds into its slot, with the root in slot 0.
 * The private constructor then passes those slots to the base class. The layout binds no
 * variables, so executeBindings only clears the dirty flag.
 */
package com.renrizo.app.uifirstride.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uifirstride.ViewIds;

public class FirstRideInfoBindingImpl extends FirstRideInfoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  private final FrameLayout mboundView0;
  
  private long mDirtyFlags = -1L;
  
  static {
    // Slot numbers must match the indices read in the private constructor; for example, the
    // ViewIds.container view lands in bindings[1] and becomes animatedContainer.
    sViewsWithIds.put(ViewIds.container, 1);
    sViewsWithIds.put(ViewIds.title, 2);
    sViewsWithIds.put(ViewIds.subtitle, 3);
    sViewsWithIds.put(ViewIds.closeButton, 4);
  }
  
  public FirstRideInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 5 is the slot count: the root plus four ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  
  private FirstRideInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView)bindings[4], (FrameLayout)bindings[1], (TextView)bindings[2], (TextView)bindings[3]);
    this.mboundView0 = (FrameLayout)bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Marks a rebind as pending; hasPendingBindings stays true until executeBindings resets the
      // flag to 0.
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
