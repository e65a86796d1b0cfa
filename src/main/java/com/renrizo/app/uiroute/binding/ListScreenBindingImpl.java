/*
 * Concrete binding for the list screen, the only binding here that contains another binding. The
 * static tables tell mapBindings to place the included toolbar's binding in slot 1 and the
 * id-tagged views in slots 2 to 7. The constructor then registers the toolbar as a contained
 * binding. After that, invalidation, pending-work checks and binding passes all travel from this
 * binding down into the toolbar, and a whole-toolbar change reported through local field 0 marks
 * this binding dirty.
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
import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.uicore.binding.ToolbarBaseBinding;
import com.renrizo.app.uiroute.BR;
import com.cdphpcycle.R;
import com.renrizo.app.uitopnotification.TopNotification;

public class ListScreenBindingImpl extends ListScreenBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized 8 to match the bindings array that mapBindings fills.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // Within the view at slot 0, the include tagged toolbar_back is bound with the toolbar layout
    // and its binding is stored in slot 1.
    sIncludes.setIncludes(0, new String[] {"toolbar_back"}, new int[] {1}, new int[] {com.renrizo.app.uicore.CoreLayoutIds.toolbar_back});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header_layout, 2);
    sViewsWithIds.put(R.id.list_close_button, 3);
    sViewsWithIds.put(R.id.list_subtitle, 4);
    sViewsWithIds.put(R.id.list_title, 5);
    sViewsWithIds.put(R.id.item_list, 6);
    sViewsWithIds.put(R.id.notification, 7);
  }
  // pending rebind bits; 0x1 is set when the included toolbar changes
  private long mDirtyFlags = -1L;

  public ListScreenBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 8 is the root, the included toolbar and the six ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ListScreenBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // The 1 declares one local observable field; slot 0, the root, becomes contentLayout, and slot
    // 1 is cast to the toolbar binding.
    super(bindingComponent, root, 1
        , (TextView) bindings[5]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[4]
        , (RecyclerView) bindings[6]
        , (ToolbarBaseBinding) bindings[1]
        , (TopNotification) bindings[7]
        , (LinearLayout) bindings[0]
        );
    // Links the toolbar to this binding so the library treats it as a child rather than a separate
    // root.
    setContainedBinding(this.toolbarBack);
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings inside this pass, after the local flags are cleared.
    executeBindingsOn(toolbarBack);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work if the child has any, even when this binding's own flags are clear.
    if (toolbarBack.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Invalidates this binding first, then the toolbar, before scheduling a single rebind.
        mDirtyFlags = 0x2L;
    }
    toolbarBack.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // Local field 0 is the only observed slot, matching the count of 1 passed to super; any other
    // id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarBack((ToolbarBaseBinding) variable, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarBack(ToolbarBaseBinding toolbarBack, int fieldId) {
    switch (fieldId) {
      // Only an _all change in the toolbar sets the dirty bit. Other field ids return
      // false and request no rebind.
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
}
