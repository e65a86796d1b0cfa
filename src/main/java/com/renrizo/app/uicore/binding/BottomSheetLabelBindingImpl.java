/*
 * Renders a LabelModel into an icon, two texts and two nested layouts, and forwards row clicks to
 * a listener with the label's click id. The start label goes to subtitleView, while the end label
 * and end image go to titleView and iconView. Each setter stores its variable, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the bits under the lock and
 * redraws every label view when the label or initial bit is set.
 */
package com.renrizo.app.uicore.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrizo.app.uicore.BR;
import com.renrizo.app.uicore.ColorIds;
import com.renrizo.app.uicore.ViewBindingAdapters;
import com.renrizo.app.uicore.listener.IndexedClickListener;
import com.renrizo.app.uicore.view.OnViewClickListener;
import com.renrizo.app.uicore.view.bottomsheet.BottomSheetLabelView;

public class BottomSheetLabelBindingImpl extends BottomSheetLabelBinding implements IndexedClickListener.ItemClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Inner LinearLayout from slot 2 that receives the click listener, separate from the inherited
   * rootLayout in slot 0.
   */
  private final LinearLayout rootLayout3;

  /**
   * This is the only click source, so onItemClick ignores the index it receives.
   */
  private final View.OnClickListener mCallback16;

  // 0x1: label, 0x2: listener, 0x4: initial binding
  private long mDirtyFlags = -1L;

  public BottomSheetLabelBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private BottomSheetLabelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 4 is iconView, 3 is titleView, 0 is rootLayout and 1 is subtitleView.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (TextView) bindings[3]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[1]
        );
    this.iconView.setTag(null);
    this.titleView.setTag(null);
    this.rootLayout.setTag(null);
    this.subtitleView.setTag(null);
    this.rootLayout3 = (LinearLayout) bindings[2];
    this.rootLayout3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback16 = new IndexedClickListener(this, 1);
    // Leaves just the initial bit 0x4, which lies in the 0x5 mask, so the first pass draws the
    // current label, even a null one, and attaches the click listener.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    BottomSheetLabelView.LabelModel label = mLabel;
    Integer labelIconRes = null;
    String labelLabelString = null;
    int iconResValue = 0;
    // Mask 0x5 is the label bit plus the initial bit. The listener bit 0x2 is excluded because
    // clicks read mListener directly.
    long labelDirtyFlags = dirtyFlags & 0x5L;
    boolean showRoot;
    Integer labelLabelColorRes;
    Integer labelStartLabelColorRes;
    String labelStartLabelString;
    boolean iconVisible;

    if (labelDirtyFlags != 0L) {
      showRoot = label != null;
      if (label != null) {
        labelIconRes = label.getEndImageResId();
        labelLabelColorRes = label.getEndLabelColorResId();
        labelStartLabelColorRes = label.getStartLabelColorResId();
        labelStartLabelString = label.getStartLabel();
        labelLabelString = label.getEndLabel();
      } else {
        labelLabelString = null;
        labelLabelColorRes = null;
        labelStartLabelColorRes = null;
        labelStartLabelString = null;
      }
      // A null end image hides iconView, and safeUnbox turns that null into 0. For example, when
      // getEndImageResId returns null, the pass calls setImageResource(0) with iconView hidden.
      iconVisible = labelIconRes != null;
      iconResValue = ViewDataBinding.safeUnbox(labelIconRes);
    } else {
      labelLabelColorRes = null;
      labelStartLabelColorRes = null;
      labelStartLabelString = null;
      iconVisible = false;
      showRoot = false;
    }
    if (labelDirtyFlags != 0L) {
      this.iconView.setImageResource(iconResValue);
      ViewBindingAdapters.setVisible(this.iconView, iconVisible);
      TextViewBindingAdapter.setText(this.titleView, labelLabelString);
      TextView titleTextView = this.titleView;
      // A null color resource falls back to ColorIds.labelTextColor, resolved against the view,
      // and subtitleView uses the same default.
      int defaultTextColor = ColorIds.labelTextColor;
      ViewBindingAdapters.setTextColorRes(titleTextView, labelLabelColorRes, getColorFromResource(titleTextView, defaultTextColor));
      // rootLayout is hidden when no label is set.
      ViewBindingAdapters.setVisible(this.rootLayout, showRoot);
      TextViewBindingAdapter.setText(this.subtitleView, labelStartLabelString);
      TextView subtitleTextView = this.subtitleView;
      ViewBindingAdapters.setTextColorRes(subtitleTextView, labelStartLabelColorRes, getColorFromResource(subtitleTextView, defaultTextColor));
    }
    // The click listener is attached only on passes carrying 0x4, and after construction only
    // invalidateAll sets that bit.
    if ((dirtyFlags & 0x4L) != 0L) {
      this.rootLayout3.setOnClickListener(mCallback16);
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
        // Overwrites pending bits with 0x4 alone. Since 0x4 is inside the label mask, the next
        // pass still redraws everything.
        mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  /**
   * Every click, whatever its index, sends label.getOnClickId() to the listener. The click is
   * dropped when either the listener or the label is null.
   */
  @Override
  public final void onItemClick(int index, View v) {
    // localize variables for thread safety
    BottomSheetLabelView.LabelModel label = mLabel;
    OnViewClickListener listener = mListener;
    boolean listenerJavaLangObjectNull = (listener) != (null);
    boolean labelJavaLangObjectNull = (label) != (null);
    if (listenerJavaLangObjectNull && labelJavaLangObjectNull) {
      int labelOnClickId = label.getOnClickId();
      listener.onClick(labelOnClickId);
    }
  }

  @Override
  public void setLabel(BottomSheetLabelView.LabelModel label) {
    this.mLabel = label;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Bit 0x1 makes the next pass redraw all label views.
    notifyPropertyChanged(BR.label);
    super.requestRebind();
  }

  @Override
  public void setListener(OnViewClickListener listener) {
    this.mListener = listener;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Bit 0x2 changes no view, and the new listener is used from the next click.
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

}
