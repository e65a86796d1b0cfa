/*
 * Data binding for a root LinearLayout holding an included toolbar, a content frame and a top
 * notification view. The constructor maps the tree into four slots and passes them to
 * BaseMapBinding with one observed local field. It then registers bottomSheetView as a contained
 * binding and requests a first pass. dirtyFlags, updated under the instance lock, tracks pending
 * work; executeBindings clears it and runs the contained binding.
 */
package com.renrizo.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.binding.ToolbarBaseBinding;
import com.renrizo.app.uitopnotification.TopNotification;

public class MainContentBinding extends BaseMapBinding {

  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEWS_INDEX_MAP;

  static {
    // Four slots: the toolbar_back layout included under slot 0 (the root) binds into slot 1.
    // VIEWS_INDEX_MAP puts the content frame in slot 2 and the notification in slot 3, matching
    // the casts in the constructor.
    INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    INCLUDES.setIncludes(0, new String[]{"toolbar_back"}, new int[]{1}, new int[]{R.layout.toolbar_back});
    VIEWS_INDEX_MAP = new SparseIntArray();
    VIEWS_INDEX_MAP.put(R.id.content_layout, 2);
    VIEWS_INDEX_MAP.put(R.id.top_notification, 3);
  }

  /**
   * Starts at -1, with all bits set, so hasPendingBindings is true before the first pass. 0x1
   * marks a toolbar change, and invalidateAll overwrites the whole value with 0x2.
   */
  private long dirtyFlags = -1;

  public MainContentBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 4, INCLUDES, VIEWS_INDEX_MAP));
  }

  private MainContentBinding(DataBindingComponent bindingComponent, View view, Object[] binds) {
    super(bindingComponent, view, 1
        , (FrameLayout) binds[2]
        , (LinearLayout) binds[0]
        , (ToolbarBaseBinding) binds[1]
        , (TopNotification) binds[3]
    );
    this.rootLayout.setTag(null);
    setContainedBinding(this.bottomSheetView);
    setRootTag(view);
    invalidateAll();
  }

  private boolean onToolbarBackChanged(ToolbarBaseBinding ToolbarBackBinding, int fieldId) {
    switch (fieldId) {
      // any property of the included toolbar changed
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
    executeBindingsOn(bottomSheetView);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (bottomSheetView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    bottomSheetView.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Local field 0 is the single field declared by the constructor's count of 1, the included
        // toolbar binding, so only its changes can mark this binding dirty.
        return onToolbarBackChanged((ToolbarBaseBinding) object, fieldId);
    }
    return false;
  }
}
