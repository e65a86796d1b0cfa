/*
 * Concrete binding for the sponsorship screen that wires two included layouts, the toolbar and the
 * content, as child bindings and keeps their rebinding in step with its own. Each operation first
 * handles this binding's own dirty bits and then forwards to both children: invalidateAll marks
 * all three, hasPendingBindings checks all three, and executeBindings clears its flags and then
 * runs the children. Changes reported by a child arrive through onFieldChange, keyed by the
 * child's local field slot.
 */
package com.renrizo.app.uisponsorship.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uicore.CoreLayoutIds;
import com.renrizo.app.uicore.binding.ToolbarImagesBaseBinding;
import com.renrizo.app.uisponsorship.SponsorshipConstants;
import com.renrizo.app.uisponsorship.SponsorshipIds;
import com.renrizo.app.uisponsorship.SponsorshipLayouts;
import com.renrizo.app.uitopnotification.TopNotification;

public class SponsorshipLayoutBindingImpl extends SponsorshipLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are six binding slots: 0 root container, 1 frame layout, 2 toolbar include, 3 content
    // include, 4 web view and 5 top notification. Each setIncludes call first names the slot of
    // the include's parent view.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"toolbar_main"}, new int[] {2}, new int[] {CoreLayoutIds.toolbarMain});
    sIncludes.setIncludes(1, new String[] {"custom_content"}, new int[] {3}, new int[] {SponsorshipLayouts.CUSTOM_CONTENT});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(SponsorshipIds.WEB_VIEW, 4);
    sViewsWithIds.put(SponsorshipIds.TOP_NOTIFICATION, 5);
  }

  /**
   * Bit 0x1 marks a toolbar change, 0x2 a content change and 0x4 a full invalidation; the starting
   * value of -1 sets every bit, so a rebind is pending from creation.
   */
  private long mDirtyFlags = -1L;
  private final FrameLayout frameLayout;

  public SponsorshipLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6
        , sIncludes, sViewsWithIds));
  }
  private SponsorshipLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A count of 2 gives the two local field slots that onFieldChange handles.
    super(bindingComponent, root, 2
        , (WebView) bindings[4]
        , (SponsorshipContentBinding) bindings[3]
        , (ToolbarImagesBaseBinding) bindings[2]
        , (TopNotification) bindings[5]
        , (LinearLayout) bindings[0]
        );
    // Registers the include as a contained binding, so that a rebind the child requests is routed
    // through this binding.
    setContainedBinding(this.contentBinding);
    this.frameLayout = (FrameLayout) bindings[1];
    this.frameLayout.setTag(null);
    setContainedBinding(this.toolbarBinding);
    this.container.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Runs the toolbar bindings and then the content bindings, so both children update in the same
    // pass as this one.
    ViewDataBinding.executeBindingsOn(toolbarBinding);

    ViewDataBinding.executeBindingsOn(contentBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    if (this.contentBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    toolbarBinding.invalidateAll();
    this.contentBinding.invalidateAll();

    requestRebind();

  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((ToolbarImagesBaseBinding) variable, variableId);
      case 1 :
        return onContentChanged((SponsorshipContentBinding) variable, variableId);
    }
    return false;
  }
  private boolean onToolbarChanged(ToolbarImagesBaseBinding variable, int variableId) {
    // Only the all-properties notification sets the toolbar bit and returns true; any other
    // property id is ignored.
    if (variableId == SponsorshipConstants.all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onContentChanged(SponsorshipContentBinding variable, int variableId) {
    if (variableId == SponsorshipConstants.all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
