/*
 * Data binding for one help list row. It shows a HelpListItem's label in title and turns taps on
 * the row into a call on the OnItemClickListener. setHelpList and setHelpItem each store their
 * variable, set a dirty bit and request a rebind. executeBindings later copies and clears the bits
 * under the lock and runs only the blocks whose bits are set. Clicks never go through
 * executeBindings: ItemClickListener calls back onItemClick, which reads both variables at that
 * moment.
 */
package com.renrizo.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cdphpcycle.R;
import com.renrizo.app.ui.click.ItemClickListener;
import com.renrizo.app.ui.support.help.list.HelpListItem;
import com.renrizo.app.ui.support.help.list.OnItemClickListener;

/**
 * Binds a HelpListItem's label into title and forwards clicks on the root layout to helpItem.
 */
public class HelpListItemBindingImpl extends HelpListItemBinding implements ItemClickListener.Callback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids that have no binding expressions to their bindings[] slot, so mapBindings can
   * find those views.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // fl_parent is only looked up, never bound; slot 2 becomes the superclass's LinearLayout. Slot
    // 0 is the root and slot 1 is title.
    sViewsWithIds.put(R.id.fl_parent, 2);
  }
  /**
   * Slot 0 of the bindings array, the row's root, which receives the click listener.
   */
  private final LinearLayout rootLayout;
  private final View.OnClickListener clickListener;

  // Dirty bits: 0x1 help item, 0x2 click listener, 0x4 everything.
  private long mDirtyFlags = -1L;
  public HelpListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 3 is the size of the bindings array, slots 0 to 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  /**
   * localFieldCount is 0 because nothing is observed, which is why onFieldChange has no cases.
   */
  private HelpListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // mapBindings used these tags to find the views, and clearing them leaves the tags free for
    // other code.
    this.rootLayout.setTag(null);
    this.title.setTag(null);
    // setRootTag stores this binding on the root view, so it can be found again from the view.
    setRootTag(root);
    // Created once; id 1 is handed to ItemClickListener, whose callback is onItemClick. It is
    // attached only on a full rebind, because the listener never changes.
    clickListener = new ItemClickListener(this, 1);
    // Requests the first pass, which writes the label and attaches the click listener.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing under the lock means a setter that runs during the pass sets new
      // bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after only setHelpList the flags are 0x1. Since 0x1 & 0x5 is non-zero, the label is
    // read and written. After only setHelpItem the flags are 0x2, both 0x5 tests fail, and title
    // is left alone.
    HelpListItem helpList = this.helpList;
    String helpListLabel = null;

    // 0x5 means help item or everything. A null item leaves the label null, which clears title.
    if ((dirtyFlags & 0x5L) != 0 && helpList != null) {
      helpListLabel = helpList.getLabel();
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.rootLayout.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.title, helpListLabel);
    }
  }
  @Override
  public final void onItemClick(int position, View view) {
    // Fields are read at click time, so the latest item and listener are used. With no helpItem
    // the click is ignored; a null helpList is passed on as null.
    HelpListItem helpList = this.helpList;
    OnItemClickListener helpItem = this.helpItem;
    if (helpItem != null) {
      helpItem.onItemClick(helpList);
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
        // 0x4 forces every block to run. mDirtyFlags starts at -1, so bindings are pending before
        // the first pass.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(
      int localFieldId,
      Object object,
      int fieldId
  ) {
    // Every field id returns false, so no observed change ever marks this binding dirty.
    switch (localFieldId) {
        default: return false;
    }
  }
  @Override
  public void setHelpList(HelpListItem HelpList) {
    // The item is stored before the bit is set, so the pass that the rebind triggers reads the new
    // value.
    this.helpList = HelpList;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }
  @Override
  public void setHelpItem(OnItemClickListener HelpItem) {
    // No block in executeBindings tests 0x2; a new listener takes effect on the next click because
    // onItemClick reads the field.
    this.helpItem = HelpItem;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
}
