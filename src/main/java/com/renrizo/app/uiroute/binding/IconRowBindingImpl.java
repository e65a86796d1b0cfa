/*
 * Concrete binding for the icon row. It maps the inflated tree into a four-slot array: the root
 * LinearLayout in slot 0 and three id-tagged views in slots 1 to 3. The root is kept in a private
 * field because the base class has no field for it. No variables are bound, so a rebind only
 * clears the dirty flag.
 */
package com.renrizo.app.uiroute.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cdphpcycle.R;

public class IconRowBindingImpl extends IconRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // R.id.rowLabel goes to slot 1 and becomes labelText; R.id.separator goes to slot 3 and
    // becomes divider.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rowLabel, 1);
    sViewsWithIds.put(R.id.iconImage, 2);
    sViewsWithIds.put(R.id.separator, 3);
  }
  /**
   * Begins fully set, so hasPendingBindings is true until the first binding pass.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public IconRowBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 4 covers the root plus the three ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private IconRowBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // Slots 3, 1, 2 are passed in the base constructor's divider, label, icon order.
    super(bindingComponent, root, 0
        , (View) bindings[3]
        , (TextView) bindings[1]
        , (ImageView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Removes the layout tag from the root after mapping.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 0x1 and requests a rebind, which later runs executeBindings and clears it.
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
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // Always false: with zero local fields, no observable change can trigger a rebind.
    return false;
  }
}
