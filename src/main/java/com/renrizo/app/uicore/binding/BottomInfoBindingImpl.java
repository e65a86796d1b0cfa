/*
 * Binds a BottomInfoView.Data model and a click listener onto the bottom info views. Each setter
 * stores its variable, sets its bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears the flags under the object's lock and writes only the views whose inputs are
 * marked dirty. Clicks reach onItemClick through two IndexedClickListener instances, which read
 * the current model and listener at click time and pass the model's click id to the listener.
 */
package com.renrizo.app.uicore.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrizo.app.uicore.BR;
import com.renrizo.app.uicore.ViewBindingAdapters;
import com.renrizo.app.uicore.ViewIds;
import com.renrizo.app.uicore.listener.IndexedClickListener;
import com.renrizo.app.uicore.view.BottomInfoView;
import com.renrizo.app.uicore.view.OnViewClickListener;

public class BottomInfoBindingImpl extends BottomInfoBinding implements IndexedClickListener.ItemClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only contentLayout is looked up by id, and it goes to slot 6 of the seven-slot array. The
    // views cast in the constructor fill slots 0 to 5.
    sViewsWithIds.put(ViewIds.contentLayout, 6);
  }

  /**
   * Root LinearLayout from slot 0, whose visibility follows whether a model is set.
   */
  private final LinearLayout mboundView0;

  /**
   * Attached to confirmButton and reports index 2, which sends the end button's click id.
   */
  private final View.OnClickListener mCallback30;

  /**
   * Attached to titleView and reports index 1, which sends the start button's click id.
   */
  private final View.OnClickListener mCallback;

  // 0x1: bottomInfo, 0x2: listener, 0x4: initial binding
  private long mDirtyFlags = -1L;

  public BottomInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private BottomInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot order differs from the parameter order: slot 3 is cancelButton, 5 is confirmButton,
    // 2 is subtitleView, 1 is divider, 4 is titleView and 6 is contentLayout.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (Button) bindings[5]
        , (TextView) bindings[2]
        , (View) bindings[1]
        , (Button) bindings[4]
        , (ConstraintLayout) bindings[6]
        );
    // Clears the binding tags by which the views were located.
    this.cancelButton.setTag(null);
    this.confirmButton.setTag(null);
    this.subtitleView.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.divider.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback30 = new IndexedClickListener(this, 2);
    mCallback = new IndexedClickListener(this, 1);
    // Sets only the initial bit 0x4 and requests a rebind. Because 0x4 lies inside the 0x5 mask,
    // the first pass writes the current model, even a null one, and also attaches the click
    // listeners.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Reading and resetting the bits in one locked step means a setter that runs during binding
      // sets a fresh bit and triggers another pass, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    BottomInfoView.Data bottomInfo = mBottomInfo;
    Spanned tipText = null;
    // Mask 0x5 is the model bit plus the initial bit. The listener bit 0x2 is left out because the
    // listener is read only when a click happens, so setListener alone changes no view.
    long bottomInfoDirtyFlags = dirtyFlags & 0x5L;
    int subtitleRes;
    boolean showDivider;
    boolean showRoot;
    boolean hasTipText;
    int buttonEndRes;
    Integer buttonStartRes;
    boolean showStartButton;

    if (bottomInfoDirtyFlags != 0L) {
      if (bottomInfo != null) {
        subtitleRes = bottomInfo.getHeaderResId();
        showDivider = bottomInfo.isOverlayVisible();
        tipText = bottomInfo.getMessage();
        buttonEndRes = bottomInfo.getButtonEndResId();
        buttonStartRes = bottomInfo.getButtonStartResId();
      } else {
        buttonStartRes = null;
        subtitleRes = 0;
        showDivider = false;
        buttonEndRes = 0;
      }
      showRoot = bottomInfo != null;
      hasTipText = tipText != null;
      showStartButton = buttonStartRes != null;
      // Bits 0x8 and 0x10 live only in this local copy and are never written back to mDirtyFlags.
      if (bottomInfoDirtyFlags != 0L) {
        // 0x10 marks a present tip text, 0x8 a missing one
        if (hasTipText) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }
    } else {
      buttonStartRes = null;
      showRoot = false;
      subtitleRes = 0;
      showDivider = false;
      buttonEndRes = 0;
      showStartButton = false;
      hasTipText = false;
    }
    // Worked example: a message of "OK" sets 0x10 and has length 2, giving true. An empty message
    // sets 0x10 but has length 0, giving false. A null message sets 0x8, also giving false.
    boolean tipTextNotEmpty = (dirtyFlags & 0x10L) != 0L && (tipText != null ? tipText.length() : 0) > 0;
    long bindFlags = dirtyFlags & 0x5L;
    // As a result, cancelButton is shown only for a non-null, non-empty message, and only on a
    // pass where the model bits are dirty.
    boolean showTipText = bindFlags != 0L ? (hasTipText ? tipTextNotEmpty : false) : false;
    if (bindFlags != 0L) {
      // cancelButton carries the message text, confirmButton the end label resource, subtitleView
      // the header resource, and the divider's visibility follows isOverlayVisible.
      TextViewBindingAdapter.setText(this.cancelButton, tipText);
      ViewBindingAdapters.setVisible(this.cancelButton, showTipText);
      ViewBindingAdapters.setTextResource(this.confirmButton, buttonEndRes);
      ViewBindingAdapters.setTextResource(this.subtitleView, subtitleRes);
      ViewBindingAdapters.setVisible(this.mboundView0, showRoot);
      ViewBindingAdapters.setVisible(this.divider, showDivider);
      // titleView shows the start button label and is hidden when getButtonStartResId returns null.
      ViewBindingAdapters.setTextResourceOrEmpty(this.titleView, buttonStartRes);
      ViewBindingAdapters.setVisible(this.titleView, showStartButton);
    }
    // Click listeners are attached only on passes carrying bit 0x4, and after construction only
    // invalidateAll sets that bit.
    if ((dirtyFlags & 0x4L) != 0L) {
      this.confirmButton.setOnClickListener(mCallback30);
      this.titleView.setOnClickListener(mCallback);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true whenever any bit is set, including the listener bit, even though
        // executeBindings turns that bit into no view change.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits instead of adding to them. Since 0x4 reaches every branch
        // through the 0x5 mask, a full pass still follows.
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

  @Override
  public final void onItemClick(int index, View v) {
    // Index 1 comes from titleView and sends getStartButtonOnClickId, while index 2 comes from
    // confirmButton and sends getEndButtonOnClickId. A click is dropped when either the listener
    // or the model is null.
    switch(index) {
      case 1: {
        // localize variables for thread safety
        OnViewClickListener listener = mListener;
        BottomInfoView.Data bottomInfo = mBottomInfo;
        boolean listenerJavaLangObjectNull = (listener) != (null);
        boolean bottomInfoJavaLangObjectNull = (bottomInfo) != (null);
        if (listenerJavaLangObjectNull && bottomInfoJavaLangObjectNull) {
          int bottomInfoStartButtonOnClickId = bottomInfo.getStartButtonOnClickId();
          listener.onClick(bottomInfoStartButtonOnClickId);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        OnViewClickListener listener = mListener;
        BottomInfoView.Data bottomInfo = mBottomInfo;
        boolean listenerJavaLangObjectNull = (listener) != (null);
        boolean bottomInfoJavaLangObjectNull = (bottomInfo) != (null);
        if (listenerJavaLangObjectNull && bottomInfoJavaLangObjectNull) {
          int bottomInfoEndButtonOnClickId = bottomInfo.getEndButtonOnClickId();
          listener.onClick(bottomInfoEndButtonOnClickId);
        }
        break;
      }
    }
  }

  @Override
  public void setBottomInfo(BottomInfoView.Data bottomInfo) {
    this.mBottomInfo = bottomInfo;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Notifies observers of the bottomInfo property, then schedules the pass that will act on bit
    // 0x1.
    notifyPropertyChanged(BR.bottomInfo);
    super.requestRebind();
  }

  @Override
  public void setListener(OnViewClickListener listener) {
    // Bit 0x2 matches no view mask, so no view is redrawn, and the new listener takes effect from
    // the next click.
    this.mListener = listener;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

}
