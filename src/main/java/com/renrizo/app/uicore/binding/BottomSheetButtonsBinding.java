/*
 * Abstract data binding for a two-button bottom sheet row. It exposes both buttons and declares
 * three bound variables: a ButtonPair model, a click listener and an enabled flag.
 * BottomSheetButtonsBindingImpl turns these variables into view state, and callers inflate through
 * the static factories and then call the three setters.
 */
package com.renrizo.app.uicore.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uicore.CoreLayoutIds;
import com.renrizo.app.uicore.view.OnViewClickListener;
import com.renrizo.app.uicore.view.bottomsheet.BottomSheetButtonsView;

public abstract class BottomSheetButtonsBinding extends ViewDataBinding {
  protected BottomSheetButtonsView.ButtonPair mButtons;

  protected OnViewClickListener mListener;

  /**
   * The flag is boxed and may be null, and the implementation unboxes a null flag to false, which
   * disables both buttons.
   */
  protected Boolean mEnabledFlag;

  public final Button firstButton;

  public final Button secondButton;

  protected BottomSheetButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  /**
   * Delegates using the default binding component, and the deprecated variant inflates
   * CoreLayoutIds.bottomSheetButtons.
   */
  public static BottomSheetButtonsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetButtonsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, CoreLayoutIds.bottomSheetButtons, root, attachToRoot, component);
  }

  public abstract void setButtons(BottomSheetButtonsView.ButtonPair buttons);

  public abstract void setEnabledFlag(Boolean enabledFlag);

  public abstract void setListener(OnViewClickListener listener);
}
