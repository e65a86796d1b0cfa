/*
 * Binds a ButtonPair model, a click listener and an enabled flag onto two buttons inside a
 * LinearLayout. firstButton renders the pair's end button and secondButton its start button, and
 * the click indices follow the same mapping. Each setter stores its variable, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the bits under the lock,
 * applies model data on mask 0x9 and the enabled state on mask 0xc, and attaches the click
 * listeners on the initial pass.
 */
package com.renrizo.app.uicore.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uicore.BR;
import com.renrizo.app.uicore.ColorIds;
import com.renrizo.app.uicore.ViewBindingAdapters;
import com.renrizo.app.uicore.listener.IndexedClickListener;
import com.renrizo.app.uicore.view.OnViewClickListener;
import com.renrizo.app.uicore.view.bottomsheet.BottomSheetButtonsView;

public class BottomSheetButtonsBindingImpl extends BottomSheetButtonsBinding implements IndexedClickListener.ItemClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view is looked up by id, so the three slots are filled only from the layout's tags.
    sViewsWithIds = null;
  }

  /**
   * Root LinearLayout from slot 0, which is hidden when no ButtonPair is set.
   */
  private final LinearLayout rootLayout3;

  /**
   * Attached to firstButton and reports index 2, which selects the end button.
   */
  private final View.OnClickListener mCallback24;

  /**
   * Attached to secondButton and reports index 1, which selects the start button.
   */
  private final View.OnClickListener mCallback;

  // 0x1: buttons, 0x2: listener, 0x4: enabledFlag, 0x8: initial binding
  private long mDirtyFlags = -1L;

  public BottomSheetButtonsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private BottomSheetButtonsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 is firstButton and slot 1 is secondButton.
    super(bindingComponent, root, 0
        , (Button) bindings[2]
        , (Button) bindings[1]
        );
    this.firstButton.setTag(null);
    this.rootLayout3 = (LinearLayout) bindings[0];
    this.rootLayout3.setTag(null);
    this.secondButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback24 = new IndexedClickListener(this, 2);
    mCallback = new IndexedClickListener(this, 1);
    // Leaves only the initial bit 0x8, which both masks include, so the first pass binds the
    // model, the enabled state and the listeners.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Taking and clearing the bits in one locked step means a setter running meanwhile triggers
      // another pass instead of being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    BottomSheetButtonsView.ButtonPair buttons = mButtons;
    Boolean enabledFlag = mEnabledFlag;
    Integer endBackgroundRes = null;
    boolean enableControls = false;
    // Mask 0x9 covers the buttons bit plus the initial bit. The listener bit 0x2 is in no mask
    // because clicks read mListener directly.
    long buttonsDirtyFlags = dirtyFlags & 0x9L;
    boolean showRoot;
    Integer endTextColorRes;
    int endLabelRes;
    int startLabelRes;
    Integer startTextColorRes;
    Integer startBackgroundRes;
    boolean showEndButton;

    if (buttonsDirtyFlags != 0L) {
      BottomSheetButtonsView.ButtonModel endButton;
      BottomSheetButtonsView.ButtonModel startButton;
      if (buttons != null) {
        endButton = buttons.getEndButton();
        startButton = buttons.getStartButton();
      } else {
        endButton = null;
        startButton = null;
      }
      // A null pair hides the root and leaves both button models null, so labels fall back to
      // resource id 0 and colors and backgrounds fall back to null.
      showRoot = buttons != null;
      if (endButton != null) {
        endBackgroundRes = endButton.getBackgroundResId();
        endTextColorRes = endButton.getTextColorResId();
        endLabelRes = endButton.getLabelResId();
      } else {
        endBackgroundRes = null;
        endTextColorRes = null;
        endLabelRes = 0;
      }
      // firstButton is shown only when the pair has an end button.
      showEndButton = endButton != null;
      if (startButton != null) {
        startBackgroundRes = startButton.getBackgroundResId();
        startTextColorRes = startButton.getTextColorResId();
        startLabelRes = startButton.getLabelResId();
      } else {
        startBackgroundRes = null;
        startLabelRes = 0;
        startTextColorRes = null;
      }
    } else {
      startBackgroundRes = null;
      startTextColorRes = null;
      endTextColorRes = null;
      showRoot = false;
      startLabelRes = 0;
      showEndButton = false;
      endLabelRes = 0;
    }
    // Mask 0xc is the enabledFlag bit plus the initial bit. safeUnbox turns a null Boolean into
    // false, so on the initial pass with mEnabledFlag still null, both buttons receive
    // setEnabled(false).
    long enabledDirtyFlags = dirtyFlags & 0xcL;
    if (enabledDirtyFlags != 0L) {
      enableControls = ViewDataBinding.safeUnbox(enabledFlag);
    }
    if (buttonsDirtyFlags != 0L) {
      ViewBindingAdapters.setBackgroundResource(this.firstButton, endBackgroundRes);
      ViewBindingAdapters.setTextResource(this.firstButton, endLabelRes);
      ViewBindingAdapters.setVisible(this.firstButton, showEndButton);
      Button firstButtonView = this.firstButton;
      // A null text color resource falls back to ColorIds.buttonTextColor, resolved against each
      // button, and secondButton uses the same default.
      int defaultTextColor = ColorIds.buttonTextColor;
      ViewBindingAdapters.setTextColorRes(firstButtonView, endTextColorRes, getColorFromResource(firstButtonView, defaultTextColor));
      ViewBindingAdapters.setVisible(this.rootLayout3, showRoot);
      // secondButton takes its background, label and text color from the start button.
      ViewBindingAdapters.setBackgroundResource(this.secondButton, startBackgroundRes);
      ViewBindingAdapters.setTextResource(this.secondButton, startLabelRes);
      Button secondButtonView = this.secondButton;
      ViewBindingAdapters.setTextColorRes(secondButtonView, startTextColorRes, getColorFromResource(secondButtonView, defaultTextColor));
    }
    // Both buttons share one enabled state and are updated without touching the model views.
    if (enabledDirtyFlags != 0L) {
      this.firstButton.setEnabled(enableControls);
      this.secondButton.setEnabled(enableControls);
    }
    // Listeners are attached only on passes carrying 0x8, and after construction only
    // invalidateAll sets that bit.
    if ((dirtyFlags & 0x8L) != 0L) {
      this.firstButton.setOnClickListener(mCallback24);
      this.secondButton.setOnClickListener(mCallback);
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
        // Overwrites pending bits with 0x8 alone, and because 0x8 lies in both masks, no part of
        // the next pass is skipped.
        mDirtyFlags = 8;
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
    // Index 1, from secondButton, sends the start button's click type, and index 2, from
    // firstButton, sends the end button's. The click is dropped when the pair, the listener or the
    // chosen button is null.
    switch(index) {
      case 1: {
        // localize variables for thread safety
        BottomSheetButtonsView.ButtonPair buttons = mButtons;
        OnViewClickListener listener = mListener;
        boolean buttonsJavaLangObjectNull = (buttons) != (null);
        boolean listenerJavaLangObjectNull = (listener) != (null);
        if (buttonsJavaLangObjectNull && listenerJavaLangObjectNull) {
          BottomSheetButtonsView.ButtonModel buttonsStartButton = buttons.getStartButton();
          boolean buttonsStartButtonJavaLangObjectNull = (buttonsStartButton) != (null);
          if (buttonsStartButtonJavaLangObjectNull) {
            int buttonsStartButtonClickType = buttonsStartButton.getClickType();
            listener.onClick(buttonsStartButtonClickType);
          }
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        BottomSheetButtonsView.ButtonPair buttons = mButtons;
        OnViewClickListener listener = mListener;
        boolean buttonsJavaLangObjectNull = (buttons) != (null);
        boolean listenerJavaLangObjectNull = (listener) != (null);
        if (buttonsJavaLangObjectNull && listenerJavaLangObjectNull) {
          BottomSheetButtonsView.ButtonModel buttonsEndButton = buttons.getEndButton();
          boolean buttonsEndButtonJavaLangObjectNull = (buttonsEndButton) != (null);
          if (buttonsEndButtonJavaLangObjectNull) {
            int buttonsEndButtonClickType = buttonsEndButton.getClickType();
            listener.onClick(buttonsEndButtonClickType);
          }
        }
        break;
      }
    }
  }

  @Override
  public void setButtons(BottomSheetButtonsView.ButtonPair buttons) {
    this.mButtons = buttons;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Bit 0x1 triggers the model half of the next pass.
    notifyPropertyChanged(BR.buttons);
    super.requestRebind();
  }

  @Override
  public void setEnabledFlag(Boolean enabledFlag) {
    this.mEnabledFlag = enabledFlag;
    synchronized(this) {
        // Bit 0x4 triggers only the enabled-state half of the next pass, leaving labels, colors
        // and visibility as they are.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.enabledFlag);
    super.requestRebind();
  }

  @Override
  public void setListener(OnViewClickListener listener) {
    this.mListener = listener;
    synchronized(this) {
        // Bit 0x2 matches no mask, so no view changes, and the new listener is used from the next
        // click.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

}
